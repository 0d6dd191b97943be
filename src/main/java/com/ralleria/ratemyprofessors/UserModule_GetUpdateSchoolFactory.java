/*
 * Supplies the UpdateSchool that UserModule.getUpdateSchool makes from a ModelInteractors. get()
 * hands the held module and provider to provideInstance, which resolves the provider on that call
 * and passes the interactors to proxyGetUpdateSchool. Nothing is cached between calls, so each
 * get() yields whatever the module returns then.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetUpdateSchoolFactory implements Factory<UpdateSchool> {
  private final UserModule module;
  /**
   * Resolved per request inside provideInstance, never in the constructor.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_GetUpdateSchoolFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public UpdateSchool get() {
    return provideInstance(module, interactorsProvider);
  }

  public static UpdateSchool provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyGetUpdateSchool(module, interactorsProvider.get());
  }

  /**
   * Equivalent to the constructor and performs no checks.
   */
  public static UserModule_GetUpdateSchoolFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_GetUpdateSchoolFactory(module, interactorsProvider);
  }

  /**
   * Takes resolved interactors. A null UpdateSchool from the module causes a NullPointerException
   * carrying this message.
   */
  public static UpdateSchool proxyGetUpdateSchool(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.getUpdateSchool(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
