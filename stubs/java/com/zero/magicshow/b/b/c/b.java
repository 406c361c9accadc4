package com.zero.magicshow.b.b.c;

/**
 * Stand-in for the filter library (a GPU renderer, not rebuilt): the filter types.
 */
public enum b {
    NONE, GRAY, SEPIA, WARM, COOL
}
