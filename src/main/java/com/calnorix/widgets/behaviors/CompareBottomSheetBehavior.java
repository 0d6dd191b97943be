/*
 * Bottom sheet behavior for a sheet docked beneath an AppBarLayout. layoutDependsOn finds the app
 * bar. As the bar scrolls off, the collapsed peek height shrinks by the same amount. The inner
 * callback collapses the app bar once the sheet is dragged past halfway, expands it again as the
 * sheet comes back down, and switches the app bar's own scrolling to match. While the sheet is
 * showing, leftover nested scroll from the tabs content container slides that content between top
 * 0 and minus the peek height. Platform integer states are mapped to and from
 * DockedBottomSheet.State and passed to one listener.
 */
package com.calnorix.widgets.behaviors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calnorix.widgets.utility.Contexts;
import com.calnorix.widgets.utility.Views;
import com.mtvn.RateMyProfessors.R;

import java.util.Locale;

import timber.log.Timber;

public class CompareBottomSheetBehavior extends BottomSheetBehavior<View> implements DockedBottomSheet {
    /**
     * Stays null until layoutDependsOn sees an AppBarLayout sibling; isAppBar guards every use.
     */
    AppBarLayout appBar;
    /**
     * The sheet view, recorded again on every layoutDependsOn call; shouldAdjustScroll needs it
     * non-null.
     */
    private View child;

    private final BottomSheetCallback bottomSheetCallback = new BottomSheetCallback();

    /**
     * Peek height when the app bar is fully shown; updatePeekHeight subtracts the bar's scroll
     * offset from it.
     */
    final int defaultPeekHeight;
    private final int bottomBarHeight;

    /**
     * Last expansion state pushed to the app bar. It starts true, and setAppBarExpanded compares
     * against it so it acts only on a change.
     */
    private boolean isAppBarExpanded = true;

    /**
     * Both flags are recomputed in onStartNestedScroll and then read by each onNestedScroll and
     * onNestedFling of that gesture.
     */
    private boolean isCorrectTarget = false;
    private boolean isBigEnoughForScroll = false;

    /**
     * Starts as EMPTY so the callback can notify before any listener is set.
     */
    DockedBottomSheet.Listener listener = EMPTY;

    public static final DockedBottomSheet.Listener EMPTY = new DockedBottomSheet.Listener() {
        @Override
        public void onStateChange(@NonNull DockedBottomSheet.State state) { }

        @Override
        public void onSlide(float slideOffset) { }
    };

    public CompareBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Hideable at first so the sheet can start hidden; the callback turns this off once the
        // sheet settles collapsed or expanded.
        setHideable(true);

        int listItemHeight = Contexts.dimen(context, R.dimen.list_item_height_1_line);

        bottomBarHeight = Contexts.dimenAttr(context, com.facebook.R.attr.actionBarSize);
        // For example, a 56 px action bar plus a 48 px one-line item gives a default peek of 104
        // px.
        defaultPeekHeight = bottomBarHeight + listItemHeight;

        setPeekHeight(defaultPeekHeight);

        setBottomSheetCallback(bottomSheetCallback);
    }

    boolean isAppBar() {
        return appBar != null;
    }

    void setAppBarScrollEnabled(boolean enabled) {
        // Assumes appBar is non-null, which setAppBarExpanded checks first; the cast fails if the
        // app bar's behavior is of another class.
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        CompareBottomSheetAppBarBehavior appBarBehavior = (CompareBottomSheetAppBarBehavior) appBarLayoutParams.getBehavior();

        if (appBarBehavior != null) {
            appBarBehavior.setScrollEnabled(enabled);
        }
    }

    void setAppBarExpanded(boolean isAppBarExpanded) {
        if (isAppBar()) {
            // onSlide calls this on every frame, so the stored flag keeps setExpanded from being
            // called repeatedly with the same value.
            if (isAppBarExpanded != this.isAppBarExpanded) {
                appBar.setExpanded(isAppBarExpanded);
                this.isAppBarExpanded = isAppBarExpanded;
                // Scrolling is disabled while the bar is collapsed, so a scroll inside the open
                // sheet cannot pull the app bar back down.
                setAppBarScrollEnabled(isAppBarExpanded);
            }
        }
    }

    void setChild(View view) {
        child = view;
    }

    boolean shouldAdjustScroll() {
        // Content is only shifted for the tabs container, when it is longer than its visible
        // height, the sheet view is known and the sheet is not hidden.
        return isCorrectTarget && isBigEnoughForScroll && child != null && !isHidden();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        setChild(child);

        boolean isDependency = dependency instanceof AppBarLayout;

        // Reassigns only for a different instance, so the log line marks a real change.
        if (isDependency && !dependency.equals(appBar)) {
            appBar = (AppBarLayout) dependency;
            Timber.d("layoutDependsOn: appBar set");
        }

        // Returning true makes the coordinator call onDependentViewChanged whenever the app bar
        // moves.
        return isDependency;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The app bar's top is zero or negative as it scrolls off, so the offset is positive; a
        // top of -40 with a 104 px default gives a peek of 64.
        int currentOffset = -dependency.getTop();
        int newPeekHeight = defaultPeekHeight - currentOffset;

        updatePeekHeight(newPeekHeight);

        // False: this behavior does not move the sheet itself here; only the peek height changes.
        return false;
    }

    void updatePeekHeight(int newPeekHeight) {
        int state = getState();

        // Only a collapsed or hidden sheet gets a new peek, so an expanded or moving sheet is not
        // yanked; the callback restores the default on expansion.
        if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
            setPeekHeight(newPeekHeight);
        }
    }

    @NonNull
    public DockedBottomSheet.State getDockedState() {
        return stateForState(getState());
    }

    @NonNull
    DockedBottomSheet.State stateForState(int state) {
        DockedBottomSheet.State realState;

        switch (state) {
            // Integers follow BottomSheetBehavior's STATE_ constants, 1 for dragging through 5 for
            // hidden; any other value throws.
            case 1:
                realState = DockedBottomSheet.State.DRAGGING;
                break;
            case 2:
                realState = DockedBottomSheet.State.SETTLING;
                break;
            case 3:
                realState = DockedBottomSheet.State.EXPANDED;
                break;
            case 4:
                realState = DockedBottomSheet.State.COLLAPSED;
                break;
            case 5:
                realState = DockedBottomSheet.State.HIDDEN;
                break;
            default:
                throw new IllegalStateException(String.format(Locale.ENGLISH, "state %d is not valid", state));
        }

        return realState;
    }

    @SuppressWarnings("WeakerAccess")
    int stateForState(@NonNull DockedBottomSheet.State state) {
        int realState;

        switch (state) {
            case HIDDEN:
                realState = BottomSheetBehavior.STATE_HIDDEN;
                break;
            case DRAGGING:
                realState = BottomSheetBehavior.STATE_DRAGGING;
                break;
            case SETTLING:
                realState = BottomSheetBehavior.STATE_SETTLING;
                break;
            case EXPANDED:
                realState = BottomSheetBehavior.STATE_EXPANDED;
                break;
            case COLLAPSED:
                realState = BottomSheetBehavior.STATE_COLLAPSED;
                break;
            default:
                throw new IllegalStateException("inState cannot be null");
        }

        return realState;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only scrolls that come from the tabs content container take part in the content
        // offsetting below.
        isCorrectTarget = directTargetChild.getId() == R.id.tabsContentContainer;

        if (isCorrectTarget) {
            int scrollRangeTarget = Views.computeVerticalScrollRange(target);
            // True only when the content is taller than its container: a range of 900 in a 600 px
            // container qualifies, 500 does not.
            isBigEnoughForScroll = scrollRangeTarget > 0 && scrollRangeTarget > directTargetChild.getHeight();
        } else {
            isBigEnoughForScroll = false;
        }

        // The superclass still decides whether the sheet itself drags with this scroll.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (!shouldAdjustScroll()) {
            return;
        }

        // The target's top may range from minus the peek height up to 0.
        int currentTopTarget = target.getTop();
        int minimumTopTarget = -getPeekHeight();

        // Positive unconsumed dy means the content hit its end while scrolling down, so the
        // leftover moves the target up, clamped. With peek 104, top -90 and dy 30, -30 would reach
        // -120, so it moves by only -14.
        if (dyUnconsumed > 0 && currentTopTarget > minimumTopTarget) {
            int offsetTop = calculateDownScrollOffsetBy(minimumTopTarget, currentTopTarget, -dyUnconsumed);
            target.offsetTopAndBottom(offsetTop);
        } else if (dyUnconsumed < 0 && currentTopTarget < 0) {
            int offsetTop = calculateUpScrollOffsetBy(0, currentTopTarget, -dyUnconsumed);
            target.offsetTopAndBottom(offsetTop);
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        // Only after the content consumed the fling; the target then snaps in one step fully to
        // minus the peek or back to 0.
        if (shouldAdjustScroll() && consumed) {
            boolean scrollingDown = velocityY > 0;
            int currentTopTarget = target.getTop();
            int minimumTopTarget = -getPeekHeight();

            if (scrollingDown && currentTopTarget > minimumTopTarget) {
                target.offsetTopAndBottom(minimumTopTarget - currentTopTarget);
            } else if (!scrollingDown && currentTopTarget < 0) {
                target.offsetTopAndBottom(0 - currentTopTarget);
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void setState(DockedBottomSheet.State state) {
        // Converts the enum and calls the inherited integer setState.
        setState(stateForState(state));
    }

    @Override
    public void setListener(DockedBottomSheet.Listener listener) {
        // Setting the same listener again returns early, so it is not sent the current state a
        // second time.
        if (this.listener == listener) {
            return;
        }

        this.listener = listener;

        // A new listener gets the current state at once, without waiting for the next change.
        listener.onStateChange(stateForState(getState()));
    }

    @Override
    public void removeListener(DockedBottomSheet.Listener listener) {
        // Clears only if the given listener is the current one; removing any other listener has no
        // effect.
        if (listener == this.listener) {
            this.listener = EMPTY;
        }
    }

    @Override
    public void expand() {
        setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public boolean isExpanded() {
        return getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    @Override
    public void collapse() {
        setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public boolean isVisible() {
        return getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    public boolean isHidden() {
        return getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    /**
     * Returns dy unless it would take the top below the minimum; in that case it returns the exact
     * distance to the minimum.
     */
    private int calculateDownScrollOffsetBy(int minimumTopTarget, int currentTopTarget, int dyUnconsumed) {
        int offset = dyUnconsumed;

        if (currentTopTarget + dyUnconsumed < minimumTopTarget) {
            offset = minimumTopTarget - currentTopTarget;
        }

        return offset;
    }

    /**
     * Mirror of the helper above: limits the move so the top never goes past the maximum.
     */
    private int calculateUpScrollOffsetBy(int maximumTopTarget, int currentTopTarget, int dyUnconsumed) {
        int offset = dyUnconsumed;

        if (currentTopTarget + dyUnconsumed > maximumTopTarget) {
            offset = maximumTopTarget - currentTopTarget;
        }

        return offset;
    }

    class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A collapsed sheet gives the screen back to the app bar; an expanded sheet collapses
            // the bar and restores the default peek, which updatePeekHeight leaves alone while
            // expanded.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                setAppBarExpanded(true);
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                setAppBarExpanded(false);
                setPeekHeight(defaultPeekHeight);
            }

            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                // Once the sheet has settled collapsed or expanded, it can no longer be dragged
                // into hiding.
                setHideable(false);
            }

            listener.onStateChange(stateForState(newState));
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Offset runs from 0 when collapsed to 1 when expanded and goes negative toward
            // hidden, so below halfway, hiding included, keeps the app bar expanded.
            setAppBarExpanded(slideOffset < 0.5);
            listener.onSlide(slideOffset);
        }
    }
}
