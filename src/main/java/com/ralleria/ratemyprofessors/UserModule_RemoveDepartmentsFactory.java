/*
 * Produces the ModifyDepartments returned by UserModule.removeDepartments, given a
 * ModelInteractors. get runs provideInstance, which resolves the interactors provider at that
 * moment and passes the result to the module through proxyRemoveDepartments. The factory keeps no
 * product, so every get asks the provider and the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ModifyDepartments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_RemoveDepartmentsFactory implements Factory<ModifyDepartments> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_RemoveDepartmentsFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ModifyDepartments get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static ModifyDepartments provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    // The provider is called here on each request, never in the constructor.
    return proxyRemoveDepartments(module, interactorsProvider.get());
  }

  public static UserModule_RemoveDepartmentsFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_RemoveDepartmentsFactory(module, interactorsProvider);
  }

  public static ModifyDepartments proxyRemoveDepartments(UserModule instance, ModelInteractors interactors) {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.removeDepartments(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
