/*
 * Provides the LoginInteractor by resolving ModelInteractors and passing them to
 * EntryModule.loginInteractor; unlike the social login interactors in this package, it is built
 * from ModelInteractors rather than from a RegisterInteractor.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.domain.interactors.LoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_LoginInteractorFactory implements Factory<LoginInteractor> {
  private final EntryModule module;

  /**
   * Resolved only when get runs, once per call.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public EntryModule_LoginInteractorFactory(
      EntryModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public LoginInteractor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static LoginInteractor provideInstance(
      EntryModule module, Provider<ModelInteractors> interactorsProvider) {
    // ModelInteractors is fetched first, so a failing provider stops the call before the module is
    // reached.
    return proxyLoginInteractor(module, interactorsProvider.get());
  }

  public static EntryModule_LoginInteractorFactory create(
      EntryModule module, Provider<ModelInteractors> interactorsProvider) {
    return new EntryModule_LoginInteractorFactory(module, interactorsProvider);
  }

  public static LoginInteractor proxyLoginInteractor(
      EntryModule instance, ModelInteractors interactors) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.loginInteractor(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
