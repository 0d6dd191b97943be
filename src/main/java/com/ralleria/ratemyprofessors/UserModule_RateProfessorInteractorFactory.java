/*
 * Builds a RateProfessorInteractor for Dagger from a ModelInteractors dependency. get forwards to
 * provideInstance, which resolves the provider at call time and passes the result to
 * UserModule.rateProfessorInteractor via proxyRateProfessorInteractor. No instance is retained, so
 * each get produces a fresh module call.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.RateProfessorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_RateProfessorInteractorFactory implements Factory<RateProfessorInteractor> {
  private final UserModule module;

  /**
   * Kept as a Provider so ModelInteractors is not requested until get is called.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_RateProfessorInteractorFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RateProfessorInteractor get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static RateProfessorInteractor provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return proxyRateProfessorInteractor(module, interactorsProvider.get());
  }

  public static UserModule_RateProfessorInteractorFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_RateProfessorInteractorFactory(module, interactorsProvider);
  }

  public static RateProfessorInteractor proxyRateProfessorInteractor(UserModule instance, ModelInteractors interactors) {  
    // The null check stops a null interactor at this point, throwing NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.rateProfessorInteractor(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
