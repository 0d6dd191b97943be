/*
 * Builds UpdateGraduationYear by calling UserModule.updateGraduationYear with a ModelInteractors.
 * create and the constructor only store the module and provider, and the work happens when get()
 * is called. get() resolves the provider through provideInstance and then calls
 * proxyUpdateGraduationYear. Results are not memoized, so repeated get() calls repeat both steps.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UpdateGraduationYearFactory implements Factory<UpdateGraduationYear> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_UpdateGraduationYearFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public UpdateGraduationYear get() {
    return provideInstance(module, interactorsProvider);
  }

  public static UpdateGraduationYear provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    // ModelInteractors is resolved here on every call rather than when the factory is constructed.
    return proxyUpdateGraduationYear(module, interactorsProvider.get());
  }

  public static UserModule_UpdateGraduationYearFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_UpdateGraduationYearFactory(module, interactorsProvider);
  }

  public static UpdateGraduationYear proxyUpdateGraduationYear(
      UserModule instance, ModelInteractors interactors) {
    // Rejects a null module result with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.updateGraduationYear(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
