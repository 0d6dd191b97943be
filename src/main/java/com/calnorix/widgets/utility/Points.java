/*
 * Reads coordinates from two-element int or float arrays, with index 0 as x and index 1 as y, such
 * as the array from Views.locationOnScreen; shorter arrays throw ArrayIndexOutOfBoundsException.
 */
package com.calnorix.widgets.utility;

import android.support.annotation.Size;

public final class Points {
    private Points() {
    }

    public static int x(@Size(2) int[] point) {
        return point[0];
    }

    public static int y(@Size(2) int[] point) {
        return point[1];
    }

    public static float x(@Size(2) float[] point) {
        return point[0];
    }

    public static float y(@Size(2) float[] point) {
        return point[1];
    }
}
