/*
 * Wraps another GatekeeperView and forwards every call to it unchanged. It also calls track()
 * after setupForLogin and setupForRegister. The presenter is given this wrapper, so tracking fires
 * when the presenter sets the screen up for its entry kind. The click streams pass straight
 * through, and nothing is tracked for them here.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import com.ralleria.ratemyprofessors.analytics.Analytics;

import rx.Observable;

public class AnalyticsGatekeeperView extends Analytics implements GatekeeperView {
    private final GatekeeperView view;

    /**
     * Static factory; the constructor is private, so this is the only way to create a wrapper.
     */
    public static AnalyticsGatekeeperView wrap(GatekeeperView view) {
        return new AnalyticsGatekeeperView(view);
    }

    @Override
    public void showInvalidEmailAlert(boolean isInvalid) {
        view.showInvalidEmailAlert(isInvalid);
    }

    @Override
    public void showInvalidPasswordAlert(boolean isInvalid) {
        view.showInvalidPasswordAlert(isInvalid);
    }

    @Override public void focusEmail() {
        view.focusEmail();
    }

    @Override
    public void focusPassword() {
        view.focusPassword();
    }

    @Override
    public void clearFocus() {
        view.clearFocus();
    }

    @Override
    public Observable<Void> getFacebookLoginClicks() {
        return view.getFacebookLoginClicks();
    }

    @Override
    public Observable<Void> getGoogleLoginClicks() {
        return view.getGoogleLoginClicks();
    }

    @Override
    public void setupForLogin() {
        view.setupForLogin();
        track();
    }

    @Override
    public void setupForRegister() {
        view.setupForRegister();
        track();
    }

    private AnalyticsGatekeeperView(GatekeeperView view) {
        // Login setup and register setup are both tracked under these same two labels, which are
        // passed to Analytics.
        super("Onboarding", "Login");
        this.view = view;
    }
}
