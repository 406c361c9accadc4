package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Stand-in for the jigsaw library: pieces cut by slanted lines. Theme 0 lays them out in slanted
 * columns, 1 in slanted rows.
 */
public class NumberSlantLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 2;
    private final int theme;

    public NumberSlantLayout(int pieceCount, int theme) {
        this.theme = theme;
        float slant = 0.3f / pieceCount;
        for (int i = 0; i < pieceCount; i++) {
            // Each inner cut runs from (cut + slant) on one edge to (cut - slant) on the other.
            float a = (float) i / pieceCount, b = (float) (i + 1) / pieceCount;
            float a1 = i == 0 ? 0 : a + slant, a2 = i == 0 ? 0 : a - slant;
            float b1 = i == pieceCount - 1 ? 1 : b + slant, b2 = i == pieceCount - 1 ? 1 : b - slant;
            if (theme == 0) {
                addArea(a1, 0, b1, 0, b2, 1, a2, 1);
            } else {
                addArea(0, a1, 1, a2, 1, b2, 0, b1);
            }
        }
    }

    public int getTheme() {
        return theme;
    }
}
