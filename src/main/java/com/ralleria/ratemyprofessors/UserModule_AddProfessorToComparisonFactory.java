/*
 * Supplies AddProfessorToComparison by calling UserModule.addProfessorToComparison with a
 * ModelInteractors drawn from the provider on each get(). It throws NullPointerException at once
 * if the module returns null.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.AddProfessorToComparison;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_AddProfessorToComparisonFactory implements Factory<AddProfessorToComparison> {
  private final UserModule module;
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_AddProfessorToComparisonFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public AddProfessorToComparison get() {
    return provideInstance(module, interactorsProvider);
  }

  public static AddProfessorToComparison provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyAddProfessorToComparison(module, interactorsProvider.get());
  }

  /**
   * Does the same as the constructor, giving callers a static way to build the factory from a
   * module and a provider.
   */
  public static UserModule_AddProfessorToComparisonFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_AddProfessorToComparisonFactory(module, interactorsProvider);
  }

  public static AddProfessorToComparison proxyAddProfessorToComparison(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.addProfessorToComparison(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
