/*
 * Provides UserInteractor from UserModule.userInteractor, which receives a ModelInteractors.
 * Calling get() routes to provideInstance, which resolves interactorsProvider once per call, and
 * then to proxyUserInteractor, which invokes the module and null-checks the result. The class
 * holds only its two constructor arguments, so it adds no caching of the interactor.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserInteractorFactory implements Factory<UserInteractor> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_UserInteractorFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public UserInteractor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static UserInteractor provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyUserInteractor(module, interactorsProvider.get());
  }

  /**
   * create is a static alternative to the constructor and takes the same two arguments.
   */
  public static UserModule_UserInteractorFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_UserInteractorFactory(module, interactorsProvider);
  }

  public static UserInteractor proxyUserInteractor(
      UserModule instance, ModelInteractors interactors) {
    // A null UserInteractor from the module aborts with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.userInteractor(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
