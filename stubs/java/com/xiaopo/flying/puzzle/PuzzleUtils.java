package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jigsaw library: every straight and slant layout for two to six pieces.
 */
public class PuzzleUtils {

    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int count = 2; count <= 6; count++) {
            // With two pieces the grid is the same as the columns.
            for (int theme = 0; theme < (count == 2 ? 2 : NumberStraightLayout.THEME_COUNT); theme++) {
                layouts.add(new NumberStraightLayout(count, theme));
            }
            for (int theme = 0; theme < NumberSlantLayout.THEME_COUNT; theme++) {
                layouts.add(new NumberSlantLayout(count, theme));
            }
        }
        return layouts;
    }
}
