/*
 * Factory behind the @AddDepartments ModifyDepartments binding. Each get() takes a
 * ModelInteractors from the provider, passes it to UserModule.addDepartments and rejects a null
 * result.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ModifyDepartments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_AddDepartmentsFactory implements Factory<ModifyDepartments> {
  private final UserModule module;
  /**
   * Only resolved inside get(), not in the constructor, so ModelInteractors is looked up on
   * demand.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_AddDepartmentsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ModifyDepartments get() {
    return provideInstance(module, interactorsProvider);
  }

  public static ModifyDepartments provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyAddDepartments(module, interactorsProvider.get());
  }

  public static UserModule_AddDepartmentsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_AddDepartmentsFactory(module, interactorsProvider);
  }

  /**
   * Static route into the module method that needs no factory object. checkNotNull throws
   * NullPointerException with the given message if addDepartments returns null.
   */
  public static ModifyDepartments proxyAddDepartments(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.addDepartments(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
