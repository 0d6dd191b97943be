/*
 * Produces the FacebookLoginInteractor by resolving a RegisterInteractor and handing it to
 * EntryModule.facebookLoginInteractor. EntryModule_EntryPresenterFactory takes a
 * FacebookLoginInteractor as one of its inputs, alongside a RegisterInteractor of its own.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_FacebookLoginInteractorFactory
    implements Factory<FacebookLoginInteractor> {
  private final EntryModule module;

  /**
   * The interactor is built on top of registration, so on every get this provider is resolved
   * first, before the module method is called.
   */
  private final Provider<RegisterInteractor> registerInteractorProvider;

  public EntryModule_FacebookLoginInteractorFactory(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    this.module = module;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public FacebookLoginInteractor get() {
    return provideInstance(module, registerInteractorProvider);
  }

  public static FacebookLoginInteractor provideInstance(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    // One RegisterInteractor per call; whether it is the same instance across calls depends on the
    // provider, not on this class.
    return proxyFacebookLoginInteractor(module, registerInteractorProvider.get());
  }

  public static EntryModule_FacebookLoginInteractorFactory create(
      EntryModule module, Provider<RegisterInteractor> registerInteractorProvider) {
    return new EntryModule_FacebookLoginInteractorFactory(module, registerInteractorProvider);
  }

  public static FacebookLoginInteractor proxyFacebookLoginInteractor(
      EntryModule instance, RegisterInteractor registerInteractor) {
    // A null from the module never escapes, because the check throws instead.
    return Preconditions.checkNotNull(
        instance.facebookLoginInteractor(registerInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
