/*
 * Produces a ListProfessorsInteractor by feeding a ModelInteractors from its provider into
 * UserModule.listProfessorsInteractor. Dagger calls get, which goes through provideInstance and
 * proxyListProfessorsInteractor; the two static methods let callers build an instance without
 * holding a factory object. The module method's result is checked for null and returned without
 * caching.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ListProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ListProfessorsInteractorFactory implements Factory<ListProfessorsInteractor> {
  private final UserModule module;

  /**
   * Resolved inside provideInstance, never in the constructor, so building the factory does not
   * build a ModelInteractors.
   */
  private final Provider<ModelInteractors> modelInteractorsProvider;

  public UserModule_ListProfessorsInteractorFactory(UserModule module, Provider<ModelInteractors> modelInteractorsProvider) {  
    this.module = module;
    this.modelInteractorsProvider = modelInteractorsProvider;
  }

  @Override
  public ListProfessorsInteractor get() {  
    return provideInstance(module, modelInteractorsProvider);
  }

  public static ListProfessorsInteractor provideInstance(UserModule module, Provider<ModelInteractors> modelInteractorsProvider) {  
    return proxyListProfessorsInteractor(module, modelInteractorsProvider.get());
  }

  public static UserModule_ListProfessorsInteractorFactory create(UserModule module, Provider<ModelInteractors> modelInteractorsProvider) {  
    return new UserModule_ListProfessorsInteractorFactory(module, modelInteractorsProvider);
  }

  public static ListProfessorsInteractor proxyListProfessorsInteractor(UserModule instance, ModelInteractors modelInteractors) {  
    // The null check turns a null interactor from the module into an immediate
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.listProfessorsInteractor(modelInteractors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
