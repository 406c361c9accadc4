package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jigsaw library, which no registry serves: a layout is a list of areas, each a
 * polygon given as x, y pairs in fractions of the view's side.
 */
public abstract class PuzzleLayout {
    final List<float[]> areas = new ArrayList<>();

    public int getAreaCount() {
        return areas.size();
    }

    protected void addArea(float... polygon) {
        areas.add(polygon);
    }
}
