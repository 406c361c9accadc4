package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b;

/**
 * Stand-in for the filter library: the list of filter types, no filter first.
 */
public class a {
    public static final b[] a = b.values();
}
