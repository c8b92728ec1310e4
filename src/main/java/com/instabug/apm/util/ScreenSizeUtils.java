package com.instabug.apm.util;

import android.util.DisplayMetrics;

/** Screen-relative sizes of views. */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    /** The share of the screen's area that a width x height view covers. */
    public static double getSizeRatio(double width, double height, DisplayMetrics metrics) {
        return (width * height) / ((double) metrics.widthPixels * metrics.heightPixels);
    }
}
