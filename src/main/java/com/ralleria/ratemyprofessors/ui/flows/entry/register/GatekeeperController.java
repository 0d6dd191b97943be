/*
 * Runs the email-and-password login or registration screen and acts as the GatekeeperView that its
 * presenter drives. The entry kind travels in the argument Bundle and is read back in the
 * constructor. It is then handed to the presenter built during injection, wrapped in the analytics
 * decorator. Every text edit pushes the field contents into the presenter, and button,
 * editor-action and social clicks call presenter methods. The presenter answers through the view
 * methods that show errors, move focus or relabel the screen.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.UsernameValidator;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class GatekeeperController extends BaseEntryController<GatekeeperPresenter> implements GatekeeperView {
    /**
     * Bundle key under which with() stores the entry kind and the constructor reads it back.
     */
    private static final String ARG_CONFIG = "ARG_CONFIG";

    private final GatekeeperPresenter.EntryKind entryKind;

    @BindView(R.id.emailEditText) TextInputEditText emailEditText;
    @BindView(R.id.emailLayout) TextInputLayout emailLayout;
    @BindView(R.id.passwordEditText) EditText passwordEditText;
    @BindView(R.id.passwordLayout) TextInputLayout passwordLayout;
    @BindView(R.id.loginButton) Button signUpButton;
    @BindView(R.id.forgotPasswordButton) TextView forgotPasswordButton;
    @BindView(R.id.loginWithFacebookButton) Button facebookButton;
    @BindView(R.id.loginWithGoogleButton) Button googleButton;

    public static GatekeeperController forLogin() {
        return with(GatekeeperPresenter.EntryKind.LOGIN);
    }

    public static GatekeeperController forRegister() {
        return with(GatekeeperPresenter.EntryKind.REGISTER);
    }

    /**
     * Stores the kind as a Serializable, so the controller can be rebuilt from its Bundle alone.
     */
    private static GatekeeperController with(GatekeeperPresenter.EntryKind configName) {
        Bundle arg = new Bundle();
        arg.putSerializable(ARG_CONFIG, configName);
        return new GatekeeperController(arg);
    }

    public GatekeeperController(Bundle args) {
        super(args);
        // A Bundle without this key leaves entryKind null, and the presenter's switch on it would
        // then throw a NullPointerException.
        entryKind = (GatekeeperPresenter.EntryKind) args.getSerializable(ARG_CONFIG);
    }

    @Override
    public void inject() {
        Deps.with(this, EntryComp.class).inject(this);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();

        // A single error-logging observer shared by all four subscriptions below.
        Observer<Object> logger = RxLogs.errors(this);

        // Merges clicks on either field into a stream that emits the clicked field. Both fields
        // are made focusable before the keyboard is shown for the clicked one. Each subscription
        // is bound to the lifecycle, so it ends with the controller.
        Observable.merge(RxView.clicks(emailEditText).map(o -> emailEditText),
                              RxView.clicks(passwordEditText).map(o -> passwordEditText))
                .compose(bindToLifecycle())
                .doOnNext(editText -> {
                    Views.setFocusable(true, emailEditText, passwordEditText);
                    Views.showKeyboard(editText);
                })
                .subscribe(logger);

        // backButton is not declared in this class, so it comes from the base controller. Its
        // clicks ask the presenter to navigate back.
        com.calnorix.widgets.rx.RxView.throttledClicks(backButton)
                .compose(bindToLifecycle())
                .doOnNext(o -> onBackClick())
                .subscribe(logger);

        // The button bound to loginButton runs the same enter() path as the keyboard action, in
        // both login and register mode.
        com.calnorix.widgets.rx.RxView.throttledClicks(signUpButton)
                .compose(bindToLifecycle())
                .doOnNext(o -> onLoginClick())
                .subscribe(logger);

        com.calnorix.widgets.rx.RxView.throttledClicks(forgotPasswordButton)
                .compose(bindToLifecycle())
                .doOnNext(o -> forgotPasswordButtonClick())
                .subscribe(logger);
    }

    /**
     * Called through injection, and it reads entryKind, so the constructor must have set it first.
     * The presenter constructor immediately calls setupForLogin or setupForRegister, which write
     * to bound views, so the views must already be bound when this runs.
     */
    @Inject
    void bindPresenter(GatekeeperPresenter.CompletionListener completionListener,
                       UsernameValidator usernameValidator, PasswordValidator passwordValidator) {
        setPresenter(new GatekeeperPresenter(AnalyticsGatekeeperView.wrap(this), completionListener,
                          usernameValidator, passwordValidator, entryKind));
    }

    /**
     * Runs on every text change, not on focus changes, so the presenter's username always matches
     * the field.
     */
    @OnTextChanged(R.id.emailEditText) void onEmailFocusChange() {
        Timber.d("onEmailFocusChange");
        getPresenter().setUsername(emailEditText.getText().toString());
    }

    @OnTextChanged(R.id.passwordEditText) void onPasswordFocusChange() {
        Timber.d("onEmailFocusChange");
        getPresenter().setPassword(passwordEditText.getText().toString());
    }

    /**
     * Returns false only when the action is not DONE and there is no key event. A DONE action or
     * any hardware key event submits. Example: IME_ACTION_NEXT with a null event is not consumed.
     */
    @OnEditorAction(R.id.passwordEditText) boolean onPasswordEditorAction(int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && event == null) return false;
        getPresenter().enter();
        return true;
    }

    void onBackClick() {
        Timber.d("onBackClick");
        getPresenter().navigateBack();
    }

    void onLoginClick() {
        Timber.d("onLoginClick");
        getPresenter().enter();
    }

    void forgotPasswordButtonClick() {
        Timber.d("forgotPasswordButton");
        getPresenter().showForgotPassword();
    }

    @Override
    public void showInvalidEmailAlert(boolean isInvalid) {
        Timber.d("showInvalidEmailAlert");
        showErrorInLayout(emailLayout, R.string.invalid_email_blurb, isInvalid);
    }

    @Override
    public void showInvalidPasswordAlert(boolean isInvalid) {
        showErrorInLayout(passwordLayout, R.string.invalid_password_blurb, isInvalid);
    }

    @Override
    public void focusEmail() {
        Timber.d("focusEmail");
        emailEditText.requestFocus();
    }

    @Override
    public void focusPassword() {
        Timber.d("focusPassword");
        passwordEditText.requestFocus();
    }

    /**
     * Hides the keyboard for the whole controller view. The presenter calls this just before it
     * hands off the credentials.
     */
    @Override
    public void clearFocus() {
        Views.hideKeyboard(getView());
    }

    /**
     * Only the title changes here, whereas register mode also relabels the buttons and hides the
     * forgot-password link.
     */
    @Override public void setupForLogin() {
        pageTitleTextView.setText(R.string.log_in_to_your_account);
    }

    @Override
    public void setupForRegister() {
        pageTitleTextView.setText(R.string.sign_up_page_title);
        signUpButton.setText(R.string.sign_up);
        Views.gone(forgotPasswordButton, true);
        facebookButton.setText(R.string.register_with_facebook);
        googleButton.setText(R.string.register_with_google);
    }

    /**
     * Returns a new click stream on each call; the presenter subscribes to it in onAttach.
     */
    @Override
    public Observable<Void> getFacebookLoginClicks() {
        return RxView.clicks(facebookButton);
    }

    @Override
    public Observable<Void> getGoogleLoginClicks() {
        return RxView.clicks(googleButton);
    }

    @Override
    public int getEntryContentLayoutRes() {
        return R.layout.layout_login;
    }

    /**
     * Sets the error text when condition is true and clears it with null otherwise, so a call with
     * false removes an earlier alert.
     */
    private static void showErrorInLayout(TextInputLayout layout, @StringRes int messageRes, boolean condition) {
        Timber.d("showInvalidEmailAlert");
        layout.setError(condition ? layout.getContext().getString(messageRes) : null);
    }
}
