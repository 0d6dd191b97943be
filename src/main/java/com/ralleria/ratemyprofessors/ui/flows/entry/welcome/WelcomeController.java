/*
 * Welcome screen with login and get-started buttons. Injection calls bindPresenter, which builds
 * the presenter from this view and the injected listener; throttled clicks on each button go
 * through onClick to the matching presenter action. The presenter, in turn, calls showButtons,
 * which hands off to the layout's transition.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.rx.RxView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeController extends BaseController<WelcomePresenter> implements WelcomeView, View.OnClickListener {
    @BindView(R.id.welcomeLayoutParent) WelcomeLayout welcomeLayout;
    @BindView(R.id.button_login) Button loginButton;
    @BindView(R.id.button_getStarted) Button getStartedButton;

    public static WelcomeController create() {
        return new WelcomeController();
    }

    @Override
    public void inject() {
        Deps.with(this, EntryComp.class).inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_welcome;
    }

    /**
     * Called by Dagger during injection, so the presenter exists only after inject has run.
     */
    @Inject
    void bindPresenter(WelcomePresenter.CompletionListener completionListener) {
        setPresenter(new WelcomePresenter(this, completionListener));
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();

        // Both click streams reuse onClick, which tells the buttons apart by identity.
        RxView
                .throttledClicks(loginButton)
                .compose(bindToLifecycle())
                .doOnNext((v) -> onClick(loginButton))
                .subscribe(RxLogs.errors(this));

        RxView
                .throttledClicks(getStartedButton)
                .compose(bindToLifecycle())
                .doOnNext((v) -> onClick(getStartedButton))
                .subscribe(RxLogs.errors(this));
    }

    @Override
    public void onClick(View view) {
        final WelcomePresenter presenter = getPresenter();
        if (view == loginButton) {
            Timber.d("login button pressed");
            // Does nothing if no presenter has been set.
            if (presenter != null) presenter.login();
        } else if (view == getStartedButton) {
            Timber.d("getStarted button pressed");
            if (presenter != null) presenter.getStarted();
        }
    }

    @Override
    public void showButtons(boolean slowly) {
        Timber.d("showButtons");
        welcomeLayout.transitionToButtonsState(slowly);
    }
}
