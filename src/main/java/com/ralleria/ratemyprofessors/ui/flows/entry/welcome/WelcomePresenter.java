/*
 * Drives the welcome screen: in its constructor it subscribes to the listener's showButtons
 * stream, bound to the presenter's lifecycle, and handles each value in call. login and getStarted
 * forward the user's choice straight to the listener.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxLogs;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class WelcomePresenter extends AbstractPresenter implements Action1<Boolean> {
    private final WelcomeView view;
    private final CompletionListener completionListener;
    /**
     * Stays true until the first true value is handled, so only the first show animates.
     */
    private boolean isFirstRun = true;

    public WelcomePresenter(WelcomeView view, CompletionListener completionListener) {
        super(view);
        this.completionListener = completionListener;
        this.view = view;
        completionListener.showButtonsObservable()
                .compose(bindToLifecycle())
                .doOnNext(this)
                .subscribe(RxLogs.observer(this));
    }

    // onNext
    @Override
    public void call(Boolean showButtons) {
        Timber.d("call: showButtons = %s", showButtons);
        // false values are ignored. The first true calls showButtons(true), which animates; every
        // later true calls showButtons(false), which snaps.
        if (showButtons) {
            view.showButtons(isFirstRun);
            isFirstRun = false;
        }
    }

    void login() {
        Timber.d("login");
        completionListener.onLoginSelected();
    }

    void getStarted() {
        Timber.d("getStarted");
        completionListener.onGetStartedSelected();
    }

    public interface CompletionListener {
        Observable<Boolean> showButtonsObservable();
        void onGetStartedSelected();
        void onLoginSelected();
    }
}
