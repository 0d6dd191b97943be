/*
 * Shared base for the app's Conductor screens. When the view is created, it inflates the layout
 * that subclasses supply, binds views with ButterKnife, and then asks the subclass to inject its
 * dependencies. Lifecycle callbacks are forwarded to an optional presenter: attach, detach and
 * view destruction become presenter onAttach, onDetach and onDestroy. A fresh subscription
 * container is made on each attach and released on detach. Once the controller is both destroyed
 * and has run an exit transition, it and its presenter are handed to the app's RefWatcher.
 */
package com.ralleria.ratemyprofessors.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.calnorix.infrastructure.mvp.Presenter;
import com.calnorix.widgets.utility.Views;
import com.squareup.leakcanary.RefWatcher;
import com.ralleria.ratemyprofessors.App;
import com.ralleria.ratemyprofessors.ui.components.Page;

import javax.annotation.Nullable;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Base controller for this app. Extends Conductor's RxController.
 */
public abstract class BaseController<P extends Presenter> extends RxController implements Page {
    /**
     * Set in onCreateView and released in onDestroyView, so the ButterKnife bindings live exactly
     * as long as the view.
     */
    private Unbinder unbinder;

    /**
     * True when the most recent finished transition took this controller out. It is read by
     * onDestroy to decide whether to start leak watching.
     */
    private boolean hasExited;

    @Nullable
    private P presenter;

    /**
     * Replaced on every attach and unsubscribed on detach, so subscriptions added to it end when
     * the view detaches.
     */
    private CompositeSubscription subs;

    /**
     * Prefixes the given suffix with a fixed string; for example, "presenter" becomes
     * "com.bluelinelabs.conductor.rxlifecycle.presenter".
     */
    public static String createKey(String postfix) {
        return "com.bluelinelabs.conductor.rxlifecycle." + postfix;
    }

    public BaseController() {
    }

    public BaseController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // RETAIN_DETACH makes Conductor keep the view across a detach, so the inflate, bind and
        // inject sequence below is not repeated on every detach.
        if (getRetainViewMode() != RetainViewMode.RETAIN_DETACH) {
            Timber.tag(getClass().getSimpleName()).d("displayController: setting retain mode to RETAIN_DETACH");
            setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        }
        final View view = inflater.inflate(getLayoutRes(), container, false);
        // The order matters: beforeBindViews sees the freshly inflated view, inject runs after
        // binding so injected objects can rely on bound views, and onViewsBound comes last.
        beforeBindViews(view);

        unbinder = ButterKnife.bind(this, view);

        inject();

        onViewsBound();

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // If a subclass returns a view, the keyboard is shown for that view; with null, the
        // keyboard is hidden for the root view.
        final View keyboardView = showKeyboardOnAttachForView();
        if (keyboardView != null) {
            Views.showKeyboard(keyboardView, true);
        } else {
            Views.hideKeyboard(view);
        }

        // A new container is needed because an RxJava CompositeSubscription that has been
        // unsubscribed immediately unsubscribes anything added to it later.
        subs = new CompositeSubscription();

        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // subs is still null if the controller was never attached.
        if (subs != null) {
            subs.unsubscribe();
        }
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        unbinder.unbind();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Watches here only if the exit transition has already ended; otherwise onChangeEnded
        // starts watching once the exit finishes on a destroyed controller.
        if (hasExited) {
            watchRefs();
        }
    }

    @Override
    protected void onChangeEnded(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // An exit transition sets this to true, and a later enter transition resets it to false.
        hasExited = !changeType.isEnter;
        if (isDestroyed()) {
            watchRefs();
        }
    }

    /**
     * Registers this controller, and its presenter when one is set, with the app-wide RefWatcher
     * so they are reported if they stay reachable.
     */
    private void watchRefs() {
        final RefWatcher refWatcher = App.getRefWatcher();
        refWatcher.watch(this);
        if (presenter != null) {
            refWatcher.watch(presenter);
        }
    }

    @SuppressWarnings("unused")
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @SuppressWarnings("unused")
    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this.getActivity();
    }

    public String getString(@StringRes int resId) {
        return getActivity().getString(resId);
    }

    public String getString(@StringRes int resId, Object... args) {
        return getActivity().getString(resId, args);
    }

    /**
     * Returns the argument cast to Controller; any other type, such as a String, throws
     * IllegalArgumentException.
     */
    public static Controller isController(Object controller) {
        if (controller instanceof Controller) {
            return (Controller) controller;
        } else {
            throw new IllegalArgumentException("Argument must be an instance of Controller");
        }
    }

    /**
     * Pops whatever controller is on top of this controller's router, which need not be this
     * controller.
     */
    public void popCurrentController(Object tag) {
        getRouter().popCurrentController();
    }

    /**
     * default implementation of {@link Page#getTitle(Context)}
     */
    @Override
    public CharSequence getTitle(Context context) {
        return null;
    }

    /**
     * default implementation of {@link Page#onSelected()}
     */
    @Override
    public void onSelected() {
        // Selection is forwarded only when the presenter implements PagePresenter; with no
        // presenter, or a plain Presenter, nothing happens.
        P presenter = getPresenter();
        if (presenter != null && presenter instanceof PagePresenter) {
            ((PagePresenter) presenter).onSelected();
        }
    }

    /**
     * Optional: called after the layout is inflated,
     * before views are bound with {@link ButterKnife}
     */
    public void beforeBindViews(View view) {
    }

    /**
     * Required: return the layout id
     * as this will be bound to views with {@link ButterKnife}
     *
     * @return the layout id
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Required: inject dependencies; called after views are bound
     */
    public abstract void inject();

    /**
     * Optional: called after views have been bound with {@link ButterKnife}
     */
    public void onViewsBound() {
    }

    /**
     * Optional: return a view to show the keyboard for on attach;
     * when null the keyboard is hidden
     */
    public View showKeyboardOnAttachForView() {
        // Returning null makes onAttach hide the keyboard.
        return null;
    }

}
