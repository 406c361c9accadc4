package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

/**
 * Stand-in for the filter library: the list of filter types, no filter first.
 */
public class Constants {
    public static final MagicFilterType[] FILTER_TYPES = MagicFilterType.values();
}
