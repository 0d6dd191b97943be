/*
 * Produces CompareProfessor by delegating to UserModule.compareProfessor with whatever
 * ModelInteractors the provider gives on each request.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_CompareProfessorFactory implements Factory<CompareProfessor> {
  private final UserModule module;
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_CompareProfessorFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public CompareProfessor get() {
    return provideInstance(module, interactorsProvider);
  }

  /**
   * Static form of get() with the module and provider passed explicitly; it calls the provider
   * once per invocation.
   */
  public static CompareProfessor provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyCompareProfessor(module, interactorsProvider.get());
  }

  public static UserModule_CompareProfessorFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_CompareProfessorFactory(module, interactorsProvider);
  }

  public static CompareProfessor proxyCompareProfessor(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.compareProfessor(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
