package com.quexin.pickmedialib;

import java.util.ArrayList;

/**
 * Stand-in for the maker's media picker library: the files of one pick.
 */
public class PickerMediaResult {
    private final int requestCode;
    private final ArrayList<n> resultData;

    PickerMediaResult(int requestCode, ArrayList<n> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /** The request code that the parameter's s() set. */
    public int b() {
        return requestCode;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public ArrayList<n> getResultData() {
        return resultData;
    }
}
