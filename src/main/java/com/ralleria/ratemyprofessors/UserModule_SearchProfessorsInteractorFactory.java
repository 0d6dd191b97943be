/*
 * Produces a SearchProfessorsInteractor by passing a ModelInteractors from its provider into
 * UserModule.searchProfessorsInteractor. Dagger calls get, which runs provideInstance; that
 * resolves the provider at call time and calls the module through the proxy method. The factory
 * holds only the module and the provider and caches nothing, so each get repeats both calls.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.SearchProfessorsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SearchProfessorsInteractorFactory implements Factory<SearchProfessorsInteractor> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_SearchProfessorsInteractorFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SearchProfessorsInteractor get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static SearchProfessorsInteractor provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    // The provider is asked here on every request; whether it returns the same ModelInteractors
    // each time is up to that provider.
    return proxySearchProfessorsInteractor(module, interactorsProvider.get());
  }

  public static UserModule_SearchProfessorsInteractorFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_SearchProfessorsInteractorFactory(module, interactorsProvider);
  }

  public static SearchProfessorsInteractor proxySearchProfessorsInteractor(UserModule instance, ModelInteractors interactors) {  
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.searchProfessorsInteractor(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
