/*
 * Forwards a view's window attach and detach events to a ViewPresenter as onAttach and onDetach.
 * The dispatcher registers itself on the view when with() creates it, and dispatchTo() sets the
 * target later. Events that arrive before that, or after the presenter has been collected, are
 * dropped.
 */
package com.calnorix.mvp;

import android.view.View;

import com.calnorix.infrastructure.mvp.ViewPresenter;

import java.lang.ref.WeakReference;

public class ViewPresenterLifecycleDispatcher implements View.OnAttachStateChangeListener {

    /**
     * The presenter is held weakly so the view's listener list does not keep it alive; the
     * reference starts empty, so early events do nothing.
     */
    private WeakReference<ViewPresenter> presenterRef = new WeakReference<>(null);

    public static ViewPresenterLifecycleDispatcher with(View view) {
        return new ViewPresenterLifecycleDispatcher(view);
    }

    private ViewPresenterLifecycleDispatcher(View view) {
        view.addOnAttachStateChangeListener(this);
    }

    /**
     * Replaces any earlier target but does not call onAttach itself, so the presenter of a view
     * that is already attached is only reached on the next attach.
     */
    public void dispatchTo(ViewPresenter presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ViewPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ViewPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.onDetach();
        }
    }
}
