/*
 * Contract between ChangePasswordPresenter and its screen: user events flow out as Rx streams, and
 * the presenter calls back with validation results, success, navigation and finish. Each
 * show-error flag carries whether that input is valid.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import rx.Observable;

public interface ChangePasswordView {

  Observable<Object> getForgotPasswordEvents();

  Observable<Object> getDoneEvents();

  Observable<String> getOldPasswordTextChangeEvents();

  Observable<String> getNewPasswordTextChangeEvents();

  Observable<String> getConfirmPasswordTextChangeEvents();

  void displayForgotPassword();

  void showOldPasswordValidationError(boolean valid);

  void showNewPasswordValidationError(boolean valid);

  void showPasswordsDoNotMatchError(boolean valid);

  void showChangePasswordSuccess();

  void finish();
}
