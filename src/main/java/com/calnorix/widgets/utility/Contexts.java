package com.calnorix.widgets.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.TypedValue;

public class Contexts {

    private Contexts() {
    }

    /**
     * dip converted to whole pixels, rounded to the nearest.
     */
    public static int dip(Context context, int dip) {
        return Math.round(dp(context, dip));
    }

    /**
     * dp converted to pixels, unrounded.
     */
    public static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dimen(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * The theme's dimension for attr in pixels, or 0 when the theme does not set it.
     */
    public static int dimenAttr(Context context, @AttrRes int attr) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }

    /**
     * The theme's colour for attr, or 0 (transparent) when the theme does not set it.
     */
    @ColorInt
    public static int colorFromAttr(Context context, @AttrRes int attr) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    @ColorInt
    public static int colorFromRes(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Draws the drawable (a vector one included) at its intrinsic size into a new bitmap.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, @DrawableRes int drawableRes) {
        final Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
