package com.zero.magicshow.core.filter.utils;

/**
 * Stand-in for the filter library (a GPU renderer, not rebuilt): the filter types.
 */
public enum MagicFilterType {
    NONE, GRAY, SEPIA, WARM, COOL
}
