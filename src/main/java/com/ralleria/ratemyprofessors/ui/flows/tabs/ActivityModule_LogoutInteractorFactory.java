/*
 * Supplies a Logout to dependency injection. It takes the app, a mutable string token value, a
 * persisted RegisterType value, a GoogleLoginManager, Settings and a Repository from their
 * providers and passes them to ActivityModule.logoutInteractor. A call runs get(), then
 * provideInstance, which pulls one value from each provider, then proxyLogoutInteractor, which
 * invokes the module method and rejects a null result. The static create and proxy methods let
 * callers build the factory or the Logout without holding an instance.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.ralleria.ratemyprofessors.App;
import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_LogoutInteractorFactory implements Factory<Logout> {
  /**
   * Module whose logoutInteractor method builds each Logout; every get() call on this factory uses
   * it.
   */
  private final ActivityModule module;
  private final Provider<App> appProvider;

  /**
   * Supplies the token value, which is passed to the module as the argument after the app.
   */
  private final Provider<RxMutableValue<String>> tokenValueProvider;

  private final Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider;

  private final Provider<GoogleLoginManager> googleLoginProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Repository> repoProvider;

  /**
   * Only stores the module and providers. No provider is asked for a value until get() runs, so
   * construction builds no dependency.
   */
  public ActivityModule_LogoutInteractorFactory(
      ActivityModule module,
      Provider<App> appProvider,
      Provider<RxMutableValue<String>> tokenValueProvider,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider,
      Provider<GoogleLoginManager> googleLoginProvider,
      Provider<Settings> settingsProvider,
      Provider<Repository> repoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.tokenValueProvider = tokenValueProvider;
    this.registerTypeRxPersistentValueProvider = registerTypeRxPersistentValueProvider;
    this.googleLoginProvider = googleLoginProvider;
    this.settingsProvider = settingsProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public Logout get() {
    return provideInstance(
        module,
        appProvider,
        tokenValueProvider,
        registerTypeRxPersistentValueProvider,
        googleLoginProvider,
        settingsProvider,
        repoProvider);
  }

  /**
   * Calls each provider's get() once, in argument order, so one call resolves all six dependencies
   * before the module method runs. Whether those are new or shared objects depends on the
   * providers.
   */
  public static Logout provideInstance(
      ActivityModule module,
      Provider<App> appProvider,
      Provider<RxMutableValue<String>> tokenValueProvider,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider,
      Provider<GoogleLoginManager> googleLoginProvider,
      Provider<Settings> settingsProvider,
      Provider<Repository> repoProvider) {
    return proxyLogoutInteractor(
        module,
        appProvider.get(),
        tokenValueProvider.get(),
        registerTypeRxPersistentValueProvider.get(),
        googleLoginProvider.get(),
        settingsProvider.get(),
        repoProvider.get());
  }

  public static ActivityModule_LogoutInteractorFactory create(
      ActivityModule module,
      Provider<App> appProvider,
      Provider<RxMutableValue<String>> tokenValueProvider,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider,
      Provider<GoogleLoginManager> googleLoginProvider,
      Provider<Settings> settingsProvider,
      Provider<Repository> repoProvider) {
    return new ActivityModule_LogoutInteractorFactory(
        module,
        appProvider,
        tokenValueProvider,
        registerTypeRxPersistentValueProvider,
        googleLoginProvider,
        settingsProvider,
        repoProvider);
  }

  public static Logout proxyLogoutInteractor(
      ActivityModule instance,
      App app,
      RxMutableValue<String> tokenValue,
      RxPersistentValue<RegisterType> registerTypeValue,
      GoogleLoginManager googleLoginManager,
      Settings settings,
      Repository repository) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of get() never receive a null Logout.
    return Preconditions.checkNotNull(
        instance.logoutInteractor(
            app, tokenValue, registerTypeValue, googleLoginManager, settings, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
