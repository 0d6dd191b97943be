/*
 * Produces UpdateComparisonName for the dependency graph from UserModule.updateComparisonName. The
 * flow runs from get() to provideInstance to proxyUpdateComparisonName. The middle step resolves
 * ModelInteractors from interactorsProvider, and the last calls the module and checks the result.
 * Because nothing is stored between calls, two get() calls yield two module invocations.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateComparisonName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UpdateComparisonNameFactory implements Factory<UpdateComparisonName> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_UpdateComparisonNameFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public UpdateComparisonName get() {
    return provideInstance(module, interactorsProvider);
  }

  public static UpdateComparisonName provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyUpdateComparisonName(module, interactorsProvider.get());
  }

  public static UserModule_UpdateComparisonNameFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_UpdateComparisonNameFactory(module, interactorsProvider);
  }

  /**
   * Takes an already-resolved ModelInteractors, so a caller holding one can build the value
   * without going through a provider; a null module result throws NullPointerException.
   */
  public static UpdateComparisonName proxyUpdateComparisonName(
      UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.updateComparisonName(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
