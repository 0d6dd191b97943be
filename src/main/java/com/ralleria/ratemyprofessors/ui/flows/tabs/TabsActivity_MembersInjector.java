/*
 * Fills the four injected fields of TabsActivity from providers. injectMembers calls each provider
 * once, in the order googleLogin, alertPresenter, errors, launchCount, and writes each result
 * straight into the activity's package-visible field. Values are assigned exactly as the providers
 * return them. The static inject methods let a caller set any single field without going through a
 * provider.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
  private final Provider<GoogleLoginManager> googleLoginProvider;

  private final Provider<AlertPresenter> alertPresenterProvider;

  private final Provider<Observable<Throwable>> errorsProvider;

  private final Provider<RxMutableValue<Integer>> launchCountProvider;

  public TabsActivity_MembersInjector(
      Provider<GoogleLoginManager> googleLoginProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<Observable<Throwable>> errorsProvider,
      Provider<RxMutableValue<Integer>> launchCountProvider) {
    this.googleLoginProvider = googleLoginProvider;
    this.alertPresenterProvider = alertPresenterProvider;
    this.errorsProvider = errorsProvider;
    this.launchCountProvider = launchCountProvider;
  }

  public static MembersInjector<TabsActivity> create(
      Provider<GoogleLoginManager> googleLoginProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<Observable<Throwable>> errorsProvider,
      Provider<RxMutableValue<Integer>> launchCountProvider) {
    return new TabsActivity_MembersInjector(googleLoginProvider, alertPresenterProvider, errorsProvider, launchCountProvider);
  }

  /**
   * Every field is reassigned on each call, so a repeated call overwrites all four with whatever
   * the providers return at that moment, whether shared or newly created.
   */
  @Override
  public void injectMembers(TabsActivity instance) {
    injectGoogleLogin(instance, googleLoginProvider.get());
    injectAlertPresenter(instance, alertPresenterProvider.get());
    injectErrors(instance, errorsProvider.get());
    injectLaunchCount(instance, launchCountProvider.get());
  }

  /**
   * Writing the field directly requires it to stay non-private in TabsActivity.
   */
  public static void injectGoogleLogin(TabsActivity instance, GoogleLoginManager googleLogin) {
    instance.googleLogin = googleLogin;
  }

  public static void injectAlertPresenter(TabsActivity instance, AlertPresenter alertPresenter) {
    instance.alertPresenter = alertPresenter;
  }

  public static void injectErrors(TabsActivity instance, Observable<Throwable> errors) {
    instance.errors = errors;
  }

  public static void injectLaunchCount(TabsActivity instance, RxMutableValue<Integer> launchCount) {
    instance.launchCount = launchCount;
  }
}
