/*
 * Produces a RemoveProfessorFromCurrentComparison by passing a ModelInteractors from its provider
 * into UserModule.removeProfessorFromCurrentComparison. The call path runs from get to
 * provideInstance, which resolves the provider, and on to the proxy, which calls the module and
 * checks its result. The static create and provideInstance methods let other code build the
 * factory or a product without going through a factory instance.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_RemoveProfessorFromCurrentComparisonFactory implements Factory<RemoveProfessorFromCurrentComparison> {
  private final UserModule module;

  /**
   * Stored unresolved; resolved once per get call.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_RemoveProfessorFromCurrentComparisonFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RemoveProfessorFromCurrentComparison get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static RemoveProfessorFromCurrentComparison provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return proxyRemoveProfessorFromCurrentComparison(module, interactorsProvider.get());
  }

  public static UserModule_RemoveProfessorFromCurrentComparisonFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_RemoveProfessorFromCurrentComparisonFactory(module, interactorsProvider);
  }

  public static RemoveProfessorFromCurrentComparison proxyRemoveProfessorFromCurrentComparison(UserModule instance, ModelInteractors interactors) {  
    // A null interactor from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.removeProfessorFromCurrentComparison(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
