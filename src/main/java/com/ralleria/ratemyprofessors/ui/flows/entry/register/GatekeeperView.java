/*
 * Operations the presenter drives on the screen: error alerts, focus changes, setup for each entry
 * kind, and the two social-login click streams.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import rx.Observable;

public interface GatekeeperView {
    void showInvalidEmailAlert(boolean isInvalidEmail);
    void showInvalidPasswordAlert(boolean isInvalidPassword);
    void focusEmail();
    void focusPassword();
    void clearFocus();
    void setupForLogin();
    void setupForRegister();
    Observable<Void> getFacebookLoginClicks();
    Observable<Void> getGoogleLoginClicks();
}
