/*
 * Moves a view down by however far the app bar has scrolled up. A footer therefore slides off the
 * bottom in step with the app bar leaving the top, and slides back as the bar returns.
 */
package com.calnorix.widgets.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class FooterBarBehavior extends CoordinatorLayout.Behavior<View> {
    public FooterBarBehavior() {
        super();
    }

    public FooterBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The app bar's top is negative while scrolled, so negating it gives a downward
        // translation of the same size.
        float offset = -dependency.getTop();

        child.setTranslationY(offset);

        // True tells the coordinator that this child's position changed.
        return true;
    }
}
