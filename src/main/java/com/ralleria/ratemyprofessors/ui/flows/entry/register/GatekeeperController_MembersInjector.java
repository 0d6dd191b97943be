/*
 * Injects a GatekeeperController by calling its bindPresenter method with a completion listener
 * and the two validators. The three providers are stored at construction. Each injectMembers call
 * fetches one value from each provider and passes them through the static injectBindPresenter, so
 * every injection builds a new presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.UsernameValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatekeeperController_MembersInjector implements MembersInjector<GatekeeperController> {
  private final Provider<GatekeeperPresenter.CompletionListener> completionListenerProvider;

  private final Provider<UsernameValidator> usernameValidatorProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public GatekeeperController_MembersInjector(
      Provider<GatekeeperPresenter.CompletionListener> completionListenerProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.completionListenerProvider = completionListenerProvider;
    this.usernameValidatorProvider = usernameValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<GatekeeperController> create(
      Provider<GatekeeperPresenter.CompletionListener> completionListenerProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
      return new GatekeeperController_MembersInjector(completionListenerProvider,
      usernameValidatorProvider,
      passwordValidatorProvider);
  }

  @Override
  public void injectMembers(GatekeeperController instance) {
    injectBindPresenter(instance, completionListenerProvider.get(), usernameValidatorProvider.get(), passwordValidatorProvider.get());
  }

  /**
   * Can be used on its own to call bindPresenter with explicit values instead of provider lookups.
   */
  public static void injectBindPresenter(
      GatekeeperController instance,
      GatekeeperPresenter.CompletionListener completionListener,
      UsernameValidator usernameValidator,
      PasswordValidator passwordValidator) {
    instance.bindPresenter(completionListener, usernameValidator, passwordValidator);
  }
}
