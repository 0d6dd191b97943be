/*
 * Draws a divider drawable after each RecyclerView child and reserves room for it: along the
 * bottom edge in vertical lists, or along the right edge in horizontal ones. The RecyclerView
 * calls getItemOffsets to make the gap, then onDraw. onDraw picks drawVertical or drawHorizontal
 * by the stored orientation and paints the drawable into that gap. Both paths ask shouldDecorate,
 * so a child whose view holder implements OptOut gets neither space nor divider. Instances come
 * from the static factories, which take the drawable from the theme's listDivider or from a
 * drawable resource.
 */
package com.calnorix.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Marker interface. A view holder that implements it fails shouldDecorate, so its item gets no
     * offset and no divider.
     */
    public interface OptOut {
    }

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * A one-attribute array, so obtainStyledAttributes returns the theme's listDivider at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private int mOrientation;

    public static DividerItemDecoration with(Context context, int orientation) {
        // The drawable is read before recycle, because the TypedArray must not be used after it is
        // released.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        final Drawable divider = a.getDrawable(0);
        a.recycle();
        return new DividerItemDecoration(context, divider, orientation);
    }

    public static DividerItemDecoration verticalList(Context context, @DrawableRes int drawable) {
        return new DividerItemDecoration(context, ContextCompat.getDrawable(context, drawable), VERTICAL_LIST);
    }

    public static DividerItemDecoration verticalList(Context context) {
        return with(context, VERTICAL_LIST);
    }

    private DividerItemDecoration(Context context, Drawable divider, int orientation) {
        mDivider = divider;
        setOrientation(orientation);
    }

    /**
     * Accepts only the two LinearLayoutManager constants, so the else branch in onDraw always
     * means HORIZONTAL_LIST.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * The divider spans the parent's width inside its left and right padding. Its top is the
     * child's bottom plus its bottom margin, and it is as tall as the drawable's intrinsic height.
     * For example, bottom 200, margin 8 and height 2 give a top of 208 and a bottom of 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            if (shouldDecorate(child, parent)) {

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Mirrors drawVertical on the other axis. The divider fills the padded height, starts at the
     * child's right edge plus its right margin, and is as wide as the drawable's intrinsic width.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (shouldDecorate(child, parent)) {

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Shared by drawing and offsets, so the two always agree on which children are skipped.
     */
    public boolean shouldDecorate(View view, RecyclerView parent) {
        return !(parent.getChildViewHolder(view) instanceof OptOut);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // View holders implementing OptOut get no divider space
        if (shouldDecorate(view, parent)) {

            // Only the bottom inset (vertical) or the right inset (horizontal) is set, matching
            // where the draw methods place the divider.
            if (mOrientation == VERTICAL_LIST) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
