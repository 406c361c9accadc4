package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Stand-in for the jigsaw library: pieces cut by straight lines. Theme 0 lays them out in columns,
 * 1 in rows, 2 in a grid whose last row takes what is left.
 */
public class NumberStraightLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 3;
    private final int theme;

    public NumberStraightLayout(int pieceCount, int theme) {
        this.theme = theme;
        int columns = theme == 0 ? pieceCount : theme == 1 ? 1 : (int) Math.ceil(Math.sqrt(pieceCount));
        int rows = (pieceCount + columns - 1) / columns;
        for (int i = 0; i < pieceCount; i++) {
            int row = i / columns;
            int inRow = row == rows - 1 ? pieceCount - row * columns : columns;
            float left = (float) (i % columns) / inRow, right = (float) (i % columns + 1) / inRow;
            float top = (float) row / rows, bottom = (float) (row + 1) / rows;
            addArea(left, top, right, top, right, bottom, left, bottom);
        }
    }

    public int getTheme() {
        return theme;
    }
}
