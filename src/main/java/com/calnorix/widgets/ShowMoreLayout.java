/*
 * A vertical list that collapses to its first five children with a "show more" footer, or expands
 * to every child with a "show less" footer. Each switch first moves both footers to the end, so
 * they do not count among the leading items. The footers are found by id and are optional, and
 * each one's click listener switches to the other mode.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnorix.widgets.utility.Views;
import com.mtvn.RateMyProfessors.R;

import javax.annotation.Nullable;

public class ShowMoreLayout extends LinearLayout {

    private static final int LESS_FOOTER_ID = R.id.showLessFooter;
    private static final int MORE_FOOTER_ID = R.id.showMoreFooter;
    private static final int LESS_COUNT = 5;

    public ShowMoreLayout(Context context) {
        super(context);
    }

    public ShowMoreLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With 8 items and both footers there are 10 children: indices 0–4 stay visible and 5–9,
     * footers included, are hidden, after which displayShowMoreButton shows the more footer again.
     * With three items, both footers fall within the first five and stay visible until the footer
     * step hides the less one.
     */
    public void showLess() {
        moveFootersToEnd();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final boolean less = i < LESS_COUNT;
            Views.visible(child, less, GONE);
        }
        displayShowMoreButton();
    }

    public void showMore() {
        moveFootersToEnd();
        for (int i = 0; i < getChildCount(); i++) {
            Views.visible(getChildAt(i));
        }
        displayShowLessButton();
    }

    /**
     * The footers are removed and re-added so that they are the last children, more footer first
     * and then less footer.
     */
    private void moveFootersToEnd() {
        final View showMoreView = findViewById(MORE_FOOTER_ID);
        final View showLessView = findViewById(LESS_FOOTER_ID);
        if (showMoreView != null) {
            removeView(showMoreView);
            addView(showMoreView);
        }
        if (showLessView != null) {
            removeView(showLessView);
            addView(showLessView);
        }
    }

    private void displayShowMoreButton() {
        final View showMoreView = findViewById(MORE_FOOTER_ID);
        final View showLessView = findViewById(LESS_FOOTER_ID);
        if (showLessView != null) {
            Views.gone(showLessView);
        }
        if (showMoreView != null) {
            // Moved to the very end again, so the visible footer sits after the hidden show-less
            // footer.
            removeView(showMoreView);
            addView(showMoreView);
            Views.visible(showMoreView);
            showMoreView.setOnClickListener(v -> showMore());
        }
    }

    private void displayShowLessButton() {
        final View showMoreView = findViewById(MORE_FOOTER_ID);
        final View showLessView = findViewById(LESS_FOOTER_ID);
        if (showMoreView != null) {
            Views.gone(showMoreView);
        }
        if (showLessView != null) {
            removeView(showLessView);
            addView(showLessView);
            Views.visible(showLessView);
            showLessView.setOnClickListener(v -> showLess());
        }
    }
}
