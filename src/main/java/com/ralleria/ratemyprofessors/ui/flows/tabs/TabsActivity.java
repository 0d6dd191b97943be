/*
 * Hosts the tab screens. onCreate opens a Realm, builds the ActivityComp subcomponent around
 * rootContainer, injects its fields, and attaches a Conductor router whose root is a
 * TabsController told whether the launch came from the search action. It then routes every error
 * from the injected errors stream to alertPresenter for the activity's lifetime and bumps a launch
 * counter that triggers a ratings prompt once. Back presses go to the router first, and activity
 * results go to the Google login manager. All touch events are republished through a relay to
 * PeekController, and the relay swallows them while anything observes it.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.apptentive.android.sdk.Apptentive;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.di.HasComponent;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.utilities.Nulls;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseActivity;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.peek.PeekController;

import io.realm.Realm;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class TabsActivity extends BaseActivity implements HasComponent<ActivityComp>, PeekController.MotionEventProvider {
  /**
   * Exact launch count at which the ratings prompt fires. The check is equality, so only the
   * launch that brings the count to this value shows it.
   */
  private static final int SHOW_RATING_PROMPTS_ON_LAUNCH_NUMBER = 6;

  static {
    // Set in a static block so vector drawables from resources are enabled before any instance
    // inflates a layout.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  //  region Views
  @BindView(R.id.activityRootContainer)
  ViewGroup rootContainer;

  @BindString(R.string.search_action) String searchAction;
  //  endregion

  //  region Dependencies
  @Inject GoogleLoginManager googleLogin;
  @Inject AlertPresenter alertPresenter;
  @Inject Observable<Throwable> errors;
  @Inject RxMutableValue<Integer> launchCount;
  //  endregion

  //  region Members
  private Router router;
  private Realm realm;
  //  endregion

  //  region Lifecycle
  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tabs);
    ButterKnife.bind(this);
    setTitle(null);

    // Start realm
    realm = Realm.getDefaultInstance();

    // rootContainer must already be bound by ButterKnife here because ActivityModule receives it,
    // and inject must follow this assignment so the injected fields are set before the code below
    // uses them.
    activityComp = Deps.from(this).plus(new ActivityModule(this, rootContainer));
    activityComp.inject(this);

    final Intent intent = getIntent();
    // The null check keeps getAction from being called on a missing intent; the flag is true only
    // when the action matches the search_action string.
    final boolean didTapSearchIcon = intent != null && Nulls.areEqual(intent.getAction(), searchAction);

    router = Conductor.attachRouter(this, rootContainer, null);
    // Only an empty router gets a root, so a router that already holds controllers keeps its stack
    // instead of being reset to a fresh TabsController.
    if (!router.hasRootController()) {
      router.setRoot(RouterTransaction.with(new TabsController(didTapSearchIcon)));
    }

    //Bind the flow into our lifecycle
    errors.compose(this.bindToLifecycle()).subscribe((Observer) alertPresenter);
    // The increment happens before the check: a stored 5 becomes 6 and shows the prompt, while a
    // stored 6 becomes 7 and does not.
    launchCount.set(launchCount.get() + 1);
    Timber.i("Launch count is %d", launchCount.get());
    if (launchCount.get() == SHOW_RATING_PROMPTS_ON_LAUNCH_NUMBER) {
      showRatingsPrompt();
    }
  }

  private void showRatingsPrompt() {
    Timber.i("Call Apptentive engage");
    Apptentive.engage(this, "ratings_prompt");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Closes the Realm opened in onCreate, pairing the two lifecycle calls.
    realm.close();
  }

  @Override public void onBackPressed() {
    Timber.d("onBackPressed() called, %d", router.getBackstackSize());
    // handleBack returns false when the router has nothing to pop, and only then does the
    // activity's default back handling run.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    googleLogin.onActivityResult(requestCode, resultCode, intent);
  }
  //  endregion

  //  region Access

  @Override public View getContentContainer() {
    return rootContainer;
  }

  @Override public ActivityComp getComponent() {
    return activityComp;
  }

  private ActivityComp activityComp;
  //  endregion

  //  region Motion Event Provider
  private final PublishRelay<MotionEvent> touchEventRelay = PublishRelay.create();

  /**
   * Each event is pushed to the relay first. If anything is subscribed, returning true consumes
   * the event so the view hierarchy never sees it; otherwise normal dispatch runs.
   */
  @Override public boolean dispatchTouchEvent(final MotionEvent event) {
    touchEventRelay.call(event);
    if (touchEventRelay.hasObservers()) {
      return true;
    } else {
      return super.dispatchTouchEvent(event);
    }
  }

  @Override public Observable<MotionEvent> getMotionEvents() {
    return touchEventRelay;
  }
  //  endregion
}
