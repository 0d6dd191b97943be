/*
 * Measures and draws a centred row of dots, one per adapter page, with the pager's current item
 * drawn in the selected paint. setViewPager links the pager and registers a listener that redraws
 * on each page selection. onMeasure and onDraw both take the count from getPageCount and use the
 * same dot and spacing sizes, so the measured width and the drawn row stay the same length.
 */
package com.calnorix.widgets.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.calnorix.widgets.utility.Contexts;

/**
 * One dot per page of a ViewPager, centred; the current page's dot is drawn in the theme's
 * accent colour, the others in a faint grey. Follows page selections once setViewPager is called.
 */
public class PageIndicator extends View {

    private static final int DOT_DIAMETER_DP = 6;
    private static final int DOT_SPACING_DP = 8;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Diameter and spacing in pixels, taken from the dp constants once in the constructor; at
     * density 2 they are 12 and 16.
     */
    private final float dotDiameter;
    private final float dotSpacing;

    private ViewPager viewPager;

    /**
     * Selection only changes which dot is highlighted, so the listener redraws without asking for
     * a new layout.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    invalidate();
                }
            };

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(Contexts.colorFromAttr(context, android.R.attr.colorAccent));
        normalPaint.setColor(0x33000000);
        dotDiameter = Contexts.dp(context, DOT_DIAMETER_DP);
        dotSpacing = Contexts.dp(context, DOT_SPACING_DP);
    }

    /**
     * May be called again for the same or another pager; the listener is registered only once.
     */
    public void setViewPager(ViewPager viewPager) {
        // Taking the listener off the old pager first keeps pages from two pagers from both
        // redrawing this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // viewPager must be non-null here, since the listener is added on it directly.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The page count may differ from before, so the width is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // With no pager or no adapter the count is 0, which makes onMeasure ask for padding only
        // and onDraw draw nothing.
        final PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getPageCount();
        // Math.max keeps the gap term at zero when count is 0. With 3 dots at density 1: 3*6 + 2*8
        // = 34 px of dots.
        final float dotsWidth = count * dotDiameter + Math.max(count - 1, 0) * dotSpacing;
        final int width = (int) Math.ceil(dotsWidth) + getPaddingLeft() + getPaddingRight();
        final int height = (int) Math.ceil(dotDiameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getPageCount();
        // Returning here on 0 also guards the viewPager use below, since a positive count means a
        // pager is set.
        if (count == 0) return;

        final int current = viewPager.getCurrentItem();
        final float radius = dotDiameter / 2;
        final float dotsWidth = count * dotDiameter + (count - 1) * dotSpacing;
        final float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The first centre sits half the free width plus one radius in: content 100 px and dots 34
        // px give paddingLeft + 33 + 3.
        float cx = getPaddingLeft() + (contentWidth - dotsWidth) / 2 + radius;
        final float cy = getPaddingTop() + contentHeight / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx, cy, radius, i == current ? selectedPaint : normalPaint);
            // Each step is one diameter plus one gap, so the last centre lands one radius before
            // the row's right edge.
            cx += dotDiameter + dotSpacing;
        }
    }
}
