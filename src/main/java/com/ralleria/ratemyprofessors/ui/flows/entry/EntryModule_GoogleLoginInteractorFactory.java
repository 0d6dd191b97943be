/*
 * Builds the GoogleLoginInteractor from a RegisterInteractor through
 * EntryModule.googleLoginInteractor, in the same shape as the Facebook interactor factory;
 * EntryModule_EntryPresenterFactory takes a GoogleLoginInteractor through its googleLoginProvider.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_GoogleLoginInteractorFactory
        implements Factory<GoogleLoginInteractor> {
  private final EntryModule module;

  /**
   * Resolved on every get before the module is asked, so each interactor is built around whatever
   * RegisterInteractor the provider returns at that moment.
   */
  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EntryModule_GoogleLoginInteractorFactory(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    this.module = module;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public GoogleLoginInteractor get() {
    return provideInstance(module, registerInteractorProvider);
  }

  public static GoogleLoginInteractor provideInstance(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    // A RegisterInteractor is fetched on every call; if that provider throws, the module method is
    // never reached.
    return proxyGoogleLoginInteractor(module, registerInteractorProvider.get());
  }

  public static EntryModule_GoogleLoginInteractorFactory create(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    return new EntryModule_GoogleLoginInteractorFactory(module, registerInteractorProvider);
  }

  public static GoogleLoginInteractor proxyGoogleLoginInteractor(
      EntryModule instance, RegisterInteractor registerInteractor) {
    // The check turns a null module result into a NullPointerException instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(
        instance.googleLoginInteractor(registerInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
