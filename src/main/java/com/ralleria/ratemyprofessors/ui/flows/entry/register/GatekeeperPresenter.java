/*
 * Holds the typed credentials and decides, for login or register, whether to show field errors or
 * hand off to the completion listener. The constructor immediately asks the view to set itself up
 * for its entry kind, and onAttach subscribes to the view's social-login click streams.
 * setUsername and setPassword store each edit. enter validates them and either focuses the first
 * bad field or clears focus and calls login or register.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.UsernameValidator;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxLogs;

import rx.Observer;

import timber.log.Timber;

public class GatekeeperPresenter extends AbstractPresenter {
    public enum EntryKind {
        LOGIN,
        REGISTER
    }

    /**
     * One error logger, static, so every presenter instance shares it.
     */
    private static final Observer<Object> logErrors = RxLogs.errors("GatekeeperPresenter");

    private final GatekeeperView view;
    private final CompletionListener completionListener;
    private final UsernameValidator usernameValidator;
    private final PasswordValidator passwordValidator;

    private final EntryKind entryKind;

    /**
     * Both start empty and the setters turn null into empty, so the validators never get null from
     * this class.
     */
    private String username = "";
    private String password = "";

    public GatekeeperPresenter(GatekeeperView view, CompletionListener completionListener,
                               UsernameValidator usernameValidator, PasswordValidator passwordValidator,
                               EntryKind entryKind) {
        super(view);
        this.view = view;
        this.completionListener = completionListener;
        this.usernameValidator = usernameValidator;
        this.passwordValidator = passwordValidator;
        this.entryKind = entryKind;

        // Runs in the constructor, so the view must be ready for setupForLogin or setupForRegister
        // as soon as the presenter is built.
        setupViewForEntryKind(view, entryKind);
    }

    private void setupViewForEntryKind(GatekeeperView view, EntryKind entryKind) {
        switch (entryKind) {
            case LOGIN: view.setupForLogin();   break;
            case REGISTER:  view.setupForRegister();    break;
        }
    }

    public void navigateBack() {
        completionListener.onBackSelected();
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // Each social click calls the matching listener method. bindToLifecycle ties these
        // subscriptions to the presenter's lifecycle.
        view.getFacebookLoginClicks()
            .compose(bindToLifecycle())
            .doOnNext(o -> completionListener.loginWithFB())
            .subscribe(logErrors);

        view.getGoogleLoginClicks()
            .compose(bindToLifecycle())
            .doOnNext(o -> completionListener.loginWithGoogle())
            .subscribe(logErrors);
    }

    public void setUsername(String username) {
        if (view == null) return;

        if (username == null || "".equals(username)) {
            this.username = "";
        } else {
            this.username = username;
        }
    }

    public void setPassword(String password) {
        if (view == null) return;

        if (password == null || "".equals(password)) {
            this.password = "";
        } else {
            this.password = password;
        }
    }

    public void enter() {
        Timber.d("login");
        if (view == null) return;

        boolean validUsername = usernameValidator.validate(username);
        // Login skips password validation. For example, a login with a valid username and an empty
        // password goes straight to login(username, ""). Register needs both validators to pass.
        boolean validPassword = passwordValidator.validate(password) || entryKind == EntryKind.LOGIN;

        // Both alerts are always updated, so a field that has become valid loses its old error.
        view.showInvalidEmailAlert(!validUsername);
        view.showInvalidPasswordAlert(!validPassword);

        // Email is checked first. If both fields are invalid in register mode, only email gets
        // focus, though both errors show.
        if (!validUsername) view.focusEmail();
        else if (!validPassword) view.focusPassword();
        else {
            view.clearFocus();
            switch (entryKind) {
                case LOGIN:     completionListener.login(username, password);   break;
                case REGISTER:  completionListener.register(username, password);    break;
            }
        }
    }

    public void showForgotPassword() {
        Timber.d("showForgotPassword");
        completionListener.displayForgotPassword();
    }

    /**
     * Receives every outcome of this screen; the presenter itself does no navigation or network
     * work.
     */
    public interface CompletionListener {
        void onBackSelected();
        void login(String username, String password);
        void loginWithFB();
        void loginWithGoogle();
        void register(String username, String password);
        void displayForgotPassword();
    }
}
