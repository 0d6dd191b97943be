/*
 * Shows a HUD view as an overlay inside a container and keeps it out of the container while
 * hidden. Showing adds the view if it has no parent, unhides it, and sets or fades alpha to 1.
 * Hiding sets or fades alpha to 0, and the view is removed once alpha is 0, either immediately or
 * at the end of the fade.
 */
package com.calnorix.widgets;

import android.animation.Animator;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorix.infrastructure.Hud;
import com.calnorix.widgets.utility.Views;

import rx.functions.Action1;

import timber.log.Timber;

public class ProgressHud implements Hud, Animator.AnimatorListener, View.OnClickListener {
    private final ViewGroup container;
    private final View hudView;
    private final Action1 hideAction = o -> ProgressHud.this.hide(true);

    public static ProgressHud from(ViewGroup container, @LayoutRes int hudViewLayout) {
        View hudView = LayoutInflater.from(container.getContext()).inflate(hudViewLayout, container, false);
        return new ProgressHud(container, hudView);
    }

    public static ProgressHud from(ViewGroup container, View hudView) {
        return new ProgressHud(container, hudView);
    }

    private ProgressHud(ViewGroup container, View hudView) {
        this.hudView = hudView;
        // The click listener makes the HUD clickable, so taps on it do not fall through to the
        // views beneath.
        hudView.setOnClickListener(this);
        Views.gone(hudView, true);
        // Detached at the start in case the given view was already a child of the container.
        container.removeView(hudView);
        this.container = container;
    }

    private void showContainer() {
        Timber.d("showing hudView");
        if (hudView.getParent() == null) {
            container.addView(hudView);
        }
        Views.gone(hudView, false);
    }

    private void hideContainer() {
        Timber.d("hiding hudView");
        Views.gone(hudView, true);
        container.removeView(hudView);
    }

    @Override public void show() {
        show(true);
    }

    @Override public void show(boolean animated) {
        showContainer();
        if (animated) {
            hudView.animate().alpha(1.0f).start();
        } else {
            // Stops a running fade so it cannot carry on toward 0 after alpha is set to 1.
            hudView.animate().cancel();
            hudView.setAlpha(1.0f);
        }
    }

    @Override public void hide() {
        hide(true);
    }

    @Override public void hide(boolean animated) {
        if (animated) {
            // The listener stays on the view's animator, so later fade-ins also reach
            // onAnimationEnd.
            hudView.animate().alpha(0.0f).setListener(this).start();
        } else {
            hudView.setAlpha(0.0f);
            hideContainer();
        }
    }

    @SuppressWarnings("unchecked") @Override public <T> Action1<T> getHideAction() {
        return hideAction;
    }

    @SuppressWarnings("unchecked") @Override public <T> Action1<T> showAction() {
        return o -> ProgressHud.this.show();
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Only a completed fade-out removes the view; a show that ran in between leaves alpha
        // above 0.
        if (hudView.getAlpha() == 0) {
            hideContainer();
        }
    }

    @Override public void onClick(View v) {
    }
}
