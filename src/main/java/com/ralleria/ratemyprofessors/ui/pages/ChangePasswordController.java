/*
 * Android screen for changing a password. It binds three password fields with their input layouts,
 * a done button and a forgot-password button, exposes their clicks and text changes as Rx streams,
 * and renders what its ChangePasswordPresenter decides. inject must run first: it pulls
 * dependencies from the tabs component and creates the presenter with this controller as its view.
 * The presenter subscribes to the event streams and calls back into the show, display and finish
 * methods, and navigation goes through the Conductor router.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.rx.RxTextView;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.TextInputLayouts;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AlertView;
import com.ralleria.ratemyprofessors.ui.flows.entry.forgotpassword.ForgotPasswordController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ChangePasswordController extends BaseController<ChangePasswordPresenter>
    implements ChangePasswordView {

  /**
   * Turns each text snapshot into an immutable String before it reaches the presenter, which keeps
   * only the latest value of each field.
   */
  private static final Func1<CharSequence, String> TO_STRING = CharSequence::toString;

  @Inject AlertView alertView;
  @BindView(R.id.endButton) View doneView;
  @BindView(R.id.oldPasswordEditText) EditText oldPasswordEditText;
  @BindView(R.id.oldPasswordLayout) TextInputLayout oldPasswordLayout;
  @BindView(R.id.newPasswordEditText) EditText newPasswordEditText;
  @BindView(R.id.newPasswordLayout) TextInputLayout newPasswordLayout;
  @BindView(R.id.confirmPasswordEditText) EditText confirmPasswordEditText;
  @BindView(R.id.confirmPasswordLayout) TextInputLayout confirmPasswordLayout;
  @BindView(R.id.forgotPasswordButton) View forgotPasswordButton;

  @Override public int getLayoutRes() {
    return R.layout.controller_change_password;
  }

  @Override public void inject() {
    // The same component fills the @Inject fields and also serves as the presenter's Injector, so
    // one lookup supplies both.
    TabsComp comp = Deps.with(this, TabsComp.class);
    comp.inject(this);

    setPresenter(new ChangePasswordPresenter(this, comp));
  }

  @Override public void onViewsBound() {
    super.onViewsBound();
  }

  /**
   * Focus lands on the old-password field when the screen attaches, because that is the first
   * field the user fills in.
   */
  @Override public View showKeyboardOnAttachForView() {
    return oldPasswordEditText;
  }

  @Override public Observable<Object> getForgotPasswordEvents() {
    return RxView.throttledClicks(forgotPasswordButton).map(None.INSTANCE);
  }

  /**
   * Either a throttled tap on the done button or the keyboard's done action on the confirm field
   * submits the form. The keyboard is hidden before the event reaches the presenter.
   */
  @Override public Observable<Object> getDoneEvents() {
    return Observable.merge(
        RxView.throttledClicks(doneView).map(None.INSTANCE),
        RxTextView.doneEvents(confirmPasswordEditText))
        .doOnNext(o -> Views.hideKeyboard(getView()));
  }

  @Override public Observable<String> getOldPasswordTextChangeEvents() {
    return com.jakewharton.rxbinding.widget.RxTextView.textChanges(oldPasswordEditText).map(TO_STRING);
  }

  @Override public Observable<String> getNewPasswordTextChangeEvents() {
    return com.jakewharton.rxbinding.widget.RxTextView.textChanges(newPasswordEditText).map(TO_STRING);
  }

  @Override public Observable<String> getConfirmPasswordTextChangeEvents() {
    return com.jakewharton.rxbinding.widget.RxTextView.textChanges(confirmPasswordEditText).map(TO_STRING);
  }

  /**
   * Pushes the forgot-password screen with horizontal slides in both directions and leaves this
   * screen on the back stack.
   */
  @Override public void displayForgotPassword() {
    getRouter().pushController(RouterTransaction.with(new ForgotPasswordController())
        .pushChangeHandler(new HorizontalChangeHandler())
        .popChangeHandler(new HorizontalChangeHandler()));
  }

  /**
   * The presenter passes whether the field is valid, so the flag is negated: the error is shown
   * only when validation failed.
   */
  @Override public void showOldPasswordValidationError(boolean valid) {
    TextInputLayouts.showError(oldPasswordLayout, !valid, R.string.old_password_validation_alert);
  }

  @Override public void showNewPasswordValidationError(boolean valid) {
    TextInputLayouts.showError(newPasswordLayout, !valid, R.string.invalid_password_blurb);
  }

  @Override public void showPasswordsDoNotMatchError(boolean valid) {
    TextInputLayouts.showError(confirmPasswordLayout, !valid,
        R.string.passwords_do_not_match);
  }

  @Override public void showChangePasswordSuccess() {
    // The presenter calls this after the request finishes, when the controller may no longer be
    // attached, so a missing activity means nothing is shown.
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    alertView.error(activity.getString(R.string.password_changed_success));
  }

  @Override public void finish() {
    getRouter().popCurrentController();
  }
}
