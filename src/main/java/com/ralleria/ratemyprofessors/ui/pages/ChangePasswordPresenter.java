/*
 * Drives the change-password screen. On attach it caches the latest text of the old, new and
 * confirm fields and opens forgot-password on request. On each done event it validates all three
 * fields, shows a progress indicator and sends the update, and on success it shows a message and
 * closes the view. Every subscription is tied to the view's lifecycle and reports errors through
 * the shared logging observer.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.ValueWrapper;
import com.ralleria.ratemyprofessors.domain.interactors.UpdatePassword;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class ChangePasswordPresenter extends AbstractPresenter<ChangePasswordView> {

  /**
   * Dependencies the presenter pulls when it needs them. The controller passes its tabs component
   * here.
   */
  public interface Injector {

    Hud getHud();

    PasswordValidator getPasswordValidator();

    UpdatePassword getUpdatePassword();
  }

  private final Injector inj;
  /**
   * Each field starts empty, so validation before any typing sees an empty string instead of null.
   */
  private final ValueWrapper<String> oldPassword = ValueWrapper.with("");
  private ValueWrapper<String> newPassword = ValueWrapper.with("");
  private ValueWrapper<String> confirmPassword = ValueWrapper.with("");

  public ChangePasswordPresenter(ChangePasswordView view, Injector injector) {
    super(view);
    this.inj = injector;
  }

  @Override public void onAttach() {
    super.onAttach();
    ChangePasswordView view = getView();
    Observer<Object> logErrors = getLogErrors();
    view.getForgotPasswordEvents()
        .compose(bindToLifecycle())
        .doOnNext(o -> view.displayForgotPassword())
        .subscribe(logErrors);
    view.getOldPasswordTextChangeEvents()
        .compose(bindToLifecycle())
        .doOnNext(oldPassword)
        .subscribe(logErrors);
    view.getNewPasswordTextChangeEvents()
        .compose(bindToLifecycle())
        .doOnNext(newPassword)
        .subscribe(logErrors);
    view.getConfirmPasswordTextChangeEvents()
        .compose(bindToLifecycle())
        .doOnNext(confirmPassword)
        .subscribe(logErrors);
    // Validation runs first, and a failed check drops the event, so no request is made and no
    // indicator appears. A failed update is replaced by None, so the done stream keeps running for
    // another try. The hide action runs after either the success value or that replacement.
    view.getDoneEvents()
        .compose(bindToLifecycle())
        .filter(o -> validatePasswords())
        .doOnNext(inj.getHud().showAction())
        .flatMap(o -> ((Observable) inj.getUpdatePassword()
            .call(oldPassword.get(), newPassword.get(), confirmPassword.get()))
            .doOnNext(ignore -> {
              getView().showChangePasswordSuccess();
              getView().finish();
            })
            .onErrorReturn(None.INSTANCE))
        .doOnNext(inj.getHud().getHideAction())
        .subscribe(logErrors);
  }

  boolean validatePasswords() {
    Timber.d("validatePasswords() called");
    // Non-short-circuit & makes all three checks run, so every field's error state updates at
    // once. For example, a blank old password together with a mismatched confirmation marks both
    // fields and returns false.
    return validateOldPassword()
        & validateNewPassword()
        & validateConfirmPassword();
  }

  private boolean validateOldPassword() {
    // Whitespace-only text counts as blank and fails.
    boolean valid = !StringsKt.isBlank(oldPassword.get());
    getView().showOldPasswordValidationError(valid);
    return valid;
  }

  private boolean validateNewPassword() {
    boolean valid = inj.getPasswordValidator().validate(newPassword.get());
    getView().showNewPasswordValidationError(valid);
    return valid;
  }

  private boolean validateConfirmPassword() {
    // Exact, case-sensitive comparison. It checks only equality and leaves strength rules to the
    // new-password check.
    boolean valid = confirmPassword.get().equals(newPassword.get());
    getView().showPasswordsDoNotMatchError(valid);
    return valid;
  }
}
