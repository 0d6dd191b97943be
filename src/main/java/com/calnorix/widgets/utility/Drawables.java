/*
 * Tints a drawable with one color, through DrawableCompat on Lollipop and later and through a
 * SRC_IN color filter on older releases.
 */
package com.calnorix.widgets.utility;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;

public class Drawables {

    private Drawables() {
    }

    public static void setTint(Drawable drawable, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            // mutate gives this drawable its own state, so the filter does not spread to other
            // drawables sharing it.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
