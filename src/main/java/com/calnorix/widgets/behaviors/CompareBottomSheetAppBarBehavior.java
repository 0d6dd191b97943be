/*
 * AppBarLayout behavior whose nested scrolling can be switched off while the app runs.
 * CompareBottomSheetBehavior disables it when it collapses the app bar and enables it again when
 * it re-expands the bar.
 */
package com.calnorix.widgets.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class CompareBottomSheetAppBarBehavior extends AppBarLayout.Behavior {
    private boolean scrollEnabled = true;

    public CompareBottomSheetAppBarBehavior() {
        super();
    }

    public CompareBottomSheetAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target,
                                       int nestedScrollAxes) {
        // The flag is read only when a gesture starts. Returning false makes the app bar ignore
        // that whole nested scroll, so it stays where it was placed.
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }
}
