package com.quexin.pickmedialib;

/**
 * Stand-in for the maker's media picker library, which no registry serves: what one pick asks for.
 */
public class PickerMediaParameter {
    String type = "*/*";
    int requestCode;
    int min = 1;
    int max = 1;

    /** Asks for pictures only. */
    public PickerMediaParameter r() {
        type = "image/*";
        return this;
    }

    /** The request code that comes back as the result's b(). */
    public PickerMediaParameter s(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The fewest files that make a pick. */
    public PickerMediaParameter q(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
}
