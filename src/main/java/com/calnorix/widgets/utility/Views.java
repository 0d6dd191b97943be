/*
 * Static helpers for Android views: showing and hiding the soft keyboard through
 * InputMethodManager, focus handling, alpha-based enabled looks, visibility switches with an
 * optional fade, collecting children, inflating layouts and searching ids up the parent chain. Two
 * framework methods are reached by reflection, and their failures are logged through Timber rather
 * than thrown. No state is kept between calls.
 */
package com.calnorix.widgets.utility;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.ResultReceiver;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.calnorix.utilities.Lists;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import rx.functions.Action1;

import timber.log.Timber;

public class Views {

    private Views() {}

    public static void hideKeyboard(View view) {
        if (view == null) return;

        Timber.d("KEYBOARD: hideKeyboard");
        // Focus is requested before hiding, so the view still holds focus afterwards;
        // hideKeyboardAndClearFocus clears it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    public static void hideKeyboardAndClearFocus(View view) {
        // Order matters here: hideKeyboard requests focus, so clearing focus must come after it.
        hideKeyboard(view);
        clearFocus(view);
    }

    /**
     * Returns an RxJava action that ignores its argument and hides the keyboard; the action holds
     * a strong reference to the view.
     */
    public static Action1<Object> hideKeyboardAction(View view) {
        return new Action1<Object>() {
            @Override
            public void call(Object ignored) {
                Views.hideKeyboard(view);
            }
        };
    }

    public static void showKeyboard(View view) {
        // Uses the checked path, which requests the keyboard with SHOW_IMPLICIT.
        showKeyboard(view, false);
    }

    public static void showKeyboard(View view, final boolean ignoreCheck) {
        if (view == null) return;

        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // With ignoreCheck true, showSoftInputUnchecked is called by reflection with flags 0 and
        // no result receiver. Any lookup or invocation failure is logged, not thrown.
        if (!ignoreCheck) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hidden API, reached through reflection
            try {
                final Method method = imm.getClass().getMethod(
                        "showSoftInputUnchecked", int.class, ResultReceiver.class);
                if (method != null) {
                    method.invoke(imm, 0, null);
                }
            } catch (NoSuchMethodException e) {
                Timber.e(e, e.getMessage());
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }
        }
    }

    /**
     * Pairs the dimmed look from lookEnabled with the view's real enabled state.
     */
    public static void enable(View view, boolean enabled) {
        Views.lookEnabled(view, enabled);
        view.setEnabled(enabled);
    }

    /**
     * Changes only alpha, to half opacity when disabled, and leaves the enabled state and click
     * handling as they were.
     */
    public static void lookEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void lookEnabled(boolean enabled, View... views) {
        for (int i = 0; i < views.length; i++) {
            lookEnabled(views[i], enabled);
        }
    }

    /**
     * Collects only the direct children that are instances of clazz, in child order. Grandchildren
     * are not visited, and a view that is not a ViewGroup gives Lists.empty().
     */
    public static <T extends View> List<T> immediateChildren(View view, Class<T> clazz) {
        if (!(view instanceof ViewGroup)) return Lists.empty();

        ViewGroup vg = (ViewGroup) view;

        int totalChildren = vg.getChildCount();
        List<T> children = new ArrayList<>(totalChildren);

        for (int i = 0; i < totalChildren; i++) {
            final View next = vg.getChildAt(i);
            if (clazz.isInstance(next)) {
                children.add(clazz.cast(next));
            }
        }

        return children;
    }

    public static List<View> allChildren(View v) {

        // A plain view yields a one-element list holding itself.
        if (!(v instanceof ViewGroup)) {
            final ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        // Walks the tree depth-first in pre-order with the view itself first: root R with children
        // A (holding A1) and B gives [R, A, A1, B].
        final ArrayList<View> result = new ArrayList<View>();
        result.add(v);

        final ViewGroup viewGroup = (ViewGroup) v;
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);

            final ArrayList<View> viewArrayList = new ArrayList<View>();
            // Each nested group adds one level of recursion.
            viewArrayList.addAll(allChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    public static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static void resetScale(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Inflates against parent to get its layout params but does not attach the result. The cast to
     * T is unchecked, so a wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return (T) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Sets both focusable flags together, so touch focus and key focus stay in step.
     */
    public static void setFocusable(boolean focusable, View... views) {
        for (int i = 0; i < views.length; i++) {
            final View view = views[i];
            view.setFocusable(focusable);
            view.setFocusableInTouchMode(focusable);
        }
    }

    /**
     * Ends with the view focusable and focusable in touch mode, even if it was neither before.
     */
    public static void clearFocus(View view) {
        view.clearFocus();
        // Turning focusable off and on again drops any focus the view still holds after
        // clearFocus.
        view.setFocusable(false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    /**
     * Calls View's protected computeVerticalScrollRange by reflection; invoke dispatches to the
     * view's own override. Returns -1 when the call fails.
     */
    public static int computeVerticalScrollRange(View view) {
        try {
            final Method compute = View.class
                    .getDeclaredMethod("computeVerticalScrollRange");
            if (compute != null) {
                // The method is protected, so access checks must be lifted before invoke.
                compute.setAccessible(true);
                return (int) compute.invoke(view);
            }
        } catch (NoSuchMethodException e) {
            Timber.e(e, e.getMessage());
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

        return -1;
    }

    public static void toggleInvisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            toggleInvisible(views[i]);
        }
    }

    /**
     * VISIBLE becomes INVISIBLE, and INVISIBLE or GONE becomes VISIBLE.
     */
    public static void toggleInvisible(View view) {
        invisible(view, isVisible(view));
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space.
     */
    public static void invisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void invisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            invisible(views[i]);
        }
    }

    public static void gone(View view) {
        gone(view, true);
    }

    /**
     * A null view is ignored.
     */
    public static void gone(View view, boolean gone) {
        if (view == null) return;

        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Fades alpha from 1 to 0 when hiding and from 0 to 1 when showing. When hiding, the visibility
     * change is applied only when the animation ends.
     */
    public static void gone(View view, boolean gone, boolean animate) {
        if (view == null) return;

        if (!animate) {
            gone(view, gone);
            return;
        }

        // Alpha is reset to the start value first, so the fade always runs over the full range,
        // even if the view was mid-fade.
        final float finalAlpha = gone ? 0 : 1f;

        view.setAlpha(gone ? 1f : 0);
        // When showing, the view must be visible before the fade-in, or the fade would not be
        // seen.
        if (!gone) view.setVisibility(View.VISIBLE);

        // The listener keeps only a weak reference, so a pending animation does not keep a
        // detached view alive.
        final WeakReference<View> viewRef = new WeakReference<>(view);

        // setListener replaces any earlier listener on this view's property animator.
        view.animate()
                .alpha(finalAlpha)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Applies the final visibility; when showing, the view is already visible,
                        // so this repeats it.
                        final View view = viewRef.get();
                        if (view != null) {
                            gone(view, gone);
                        }
                    }

                    // Cancelling makes no visibility change, so a cancelled hide leaves the view
                    // visible at its current alpha.
                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                })
                .start();
    }

    /**
     * whenFalse goes straight to setVisibility and is normally View.GONE or View.INVISIBLE.
     */
    public static void visible(View view, boolean visible, int whenFalse) {
        view.setVisibility(visible ? View.VISIBLE : whenFalse);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View... views) {
        for (int i = 0; i < views.length; i++) {
            visible(views[i]);
        }
    }

    /**
     * Requires the view's context to be an Activity, or the cast throws ClassCastException.
     * Returns the activity's content frame, cast unchecked to T.
     */
    public static <T extends View> T rootOf(View view) {
        return (T) ((Activity) view.getContext()).findViewById(android.R.id.content);
    }

    /**
     * Searches the view's subtree, then each ancestor's whole subtree in turn, so the first hit
     * lies under the nearest ancestor holding that id; a sibling's child, for example, is found at
     * the parent step.
     */
    @Nullable
    public static <T extends View> T recursivelyFindViewById(View view, @IdRes int viewId) {
        T v = (T) view.findViewById(viewId);
        if (v != null) return v;

        final ViewParent parent = view.getParent();

        // The walk stops at the first parent that is not a View, such as the top of the hierarchy,
        // and returns null.
        if (parent instanceof View) {
            return recursivelyFindViewById((View) parent, viewId);
        } else {
            return null;
        }
    }

    /**
     * Returns a new array holding the view's x at index 0 and y at index 1 in screen pixels,
     * readable with Points.x and Points.y.
     */
    public static int[] locationOnScreen(View view) {
        int[] positions = new int[2];
        view.getLocationOnScreen(positions);
        return positions;
    }
}
