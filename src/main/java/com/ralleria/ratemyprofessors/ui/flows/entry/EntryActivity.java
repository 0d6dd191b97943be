/*
 * Hosts the sign-in and onboarding flow as a stack of Conductor controllers inside one activity.
 * onCreate binds views, builds the activity's EntryComp from rootView, injects the presenter and
 * login managers, then attaches a router that restores any saved back stack. The presenter drives
 * navigation through the display methods: the first page set becomes the root and later pages are
 * pushed. finishEntryFlow leaves for TabsActivity. Activity results are forwarded to both login
 * managers.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.calnorix.facebook.FacebookLoginManager;
import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.di.HasComponent;
import com.calnorix.widgets.InterstitialVideoView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseActivity;
import com.ralleria.ratemyprofessors.ui.flows.entry.forgotpassword.ForgotPasswordController;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolController;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomeController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class EntryActivity extends BaseActivity implements EntryView, HasComponent<EntryComp> {

  @BindView(R.id.entryActivityRoot) ViewGroup rootView;
  @BindView(R.id.contentContainer) ViewGroup contentContainer;
  @BindView(R.id.interstitial) InterstitialVideoView interstitial;

  @Inject EntryPresenter entryPresenter;
  @Inject FacebookLoginManager fbLoginManager;
  @Inject GoogleLoginManager googleLoginManager;

  private EntryComp entryComp;
  private Router router;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_entry);
    // Views must be bound before the component is built, because EntryModule is given rootView for
    // its loading overlay.
    ButterKnife.bind(this);
    entryComp = Deps.from(this).plus(new EntryModule(this, rootView));
    // Injection runs before the router is attached, so entryPresenter is ready when the initial
    // page is requested below.
    entryComp.inject(this);
    Timber.d("entryPresenter = %s", entryPresenter);

    // Passing savedInstanceState lets the router rebuild its controllers after recreation, which
    // the hasRootController check relies on.
    router = Conductor.attachRouter(this, contentContainer, savedInstanceState);

    // The subscription is tied to the activity lifecycle. A restored back stack already holds the
    // first page.
    if (!router.hasRootController()) {
      entryPresenter.getInitialPageObservable()
          .compose(bindToLifecycle())
          .subscribe(this::displayPage);
    } else if (router.getBackstack().get(0).controller() instanceof WelcomeController) {
      // The restored welcome page gets its video again, as displayWelcome gave it.
      interstitial.prepareAndStart();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to both managers, whatever its request code.
    fbLoginManager.onActivityResult(requestCode, resultCode, data);
    googleLoginManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onBackPressed() {
    // The router pops its own stack first; the activity's default back handling runs only when the
    // router has nothing to pop.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  @Override public View getContentContainer() {
    return contentContainer;
  }

  /**
   * Routed through onBackPressed so a back request from the presenter behaves like the system back
   * key.
   */
  @Override public void back() {
    Timber.d("back");
    onBackPressed();
  }

  /**
   * Maps the initial page to a navigation step; TABS skips the flow and goes straight to the main
   * tabs.
   */
  private void displayPage(EntryPresenter.Page page) {
    switch (page) {
      case WELCOME:
        displayWelcome();
        break;
      case SELECT_SCHOOL:
        displaySelectSchool();
        break;
      case TABS:
        finishEntryFlow();
        break;
    }
  }

  @Override public void displayWelcome() {
    // The interstitial video starts together with the welcome page.
    interstitial.prepareAndStart();
    displayController(WelcomeController.create());
  }

  @Override public void displaySelectSchool() {
    Timber.d("displaySelectSchool");
    displayController(SetSchoolController.create());
  }

  @Override public void displaySelectDepartment() {
    displayController(SelectDepartmentController.create());
  }

  @Override public void displayLogin() {
    displayController(GatekeeperController.forLogin());
  }

  @Override public void displaySignUp() {
    Timber.d("displaySignUp");
    displayController(GatekeeperController.forRegister());
  }

  @Override public void displayForgotPassword() {
    // Unlike the other pages, this one always pushes, with fade transitions in both directions.
    router.pushController(RouterTransaction.with(new ForgotPasswordController())
        .pushChangeHandler(new FadeChangeHandler())
        .popChangeHandler(new FadeChangeHandler()));
  }

  @Override public void finishEntryFlow() {
    // The launch intent's action, which may be null, is carried over to TabsActivity; finish then
    // removes this activity, so back does not return to it.
    final String action = (getIntent() == null)
        ? null
        : getIntent().getAction();
    final Intent intent = new Intent(this, TabsActivity.class);
    intent.setAction(action);
    startActivity(intent);
    finish();
  }

  /**
   * The first page becomes the root without an animation. Later pages are pushed with horizontal
   * slides for both push and pop, so back returns to the previous page.
   */
  private void displayController(Controller controller) {
    if (router.hasRootController()) {
      RouterTransaction welcomeTransaction = RouterTransaction.with(controller)
          .pushChangeHandler(new HorizontalChangeHandler())
          .popChangeHandler(new HorizontalChangeHandler());
      router.pushController(welcomeTransaction);
    } else {
      router.setRoot(RouterTransaction.with(controller));
    }
  }

  /**
   * Exposes the activity-scoped component so the controllers listed in EntryComp can be injected
   * from it.
   */
  @Override public EntryComp getComponent() {
    return entryComp;
  }
}
