/*
 * Animates a view's vertical scroll from its current position to a target, frame by frame, through
 * a ValueAnimator; with wraps the view to scroll.
 */
package com.calnorix.widgets.utility;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

public class SmoothScroller {

    final View viewToScroll;

    public static SmoothScroller with(View viewToScroll) {
        return new SmoothScroller(viewToScroll);
    }

    private SmoothScroller(View viewToScroll) {
        this.viewToScroll = viewToScroll;
    }

    public void verticalScrollTo(int scrollY) {
        // Both values are read once at call time: y is the animation's start, and x stays fixed
        // for the whole animation.
        final int originalY = viewToScroll.getScrollY();
        final int scrollX = viewToScroll.getScrollX();

        ValueAnimator animator = ValueAnimator.ofObject(new IntEvaluator(), originalY, scrollY);
        animator.addUpdateListener(animation ->
                viewToScroll.scrollTo(scrollX, (Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
