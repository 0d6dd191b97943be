/*
 * Supplies a ToggleSaveProfessor, built by UserModule.saveProfessor from a ModelInteractors, as a
 * Dagger Factory product. get forwards to provideInstance, which resolves the provider now and
 * passes the result to proxySaveProfessor. No product is stored, so each get calls the provider
 * and the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SaveProfessorFactory implements Factory<ToggleSaveProfessor> {
  private final UserModule module;

  /**
   * Kept as a Provider; ModelInteractors is not requested when the factory is built.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_SaveProfessorFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ToggleSaveProfessor get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static ToggleSaveProfessor provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return proxySaveProfessor(module, interactorsProvider.get());
  }

  public static UserModule_SaveProfessorFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_SaveProfessorFactory(module, interactorsProvider);
  }

  public static ToggleSaveProfessor proxySaveProfessor(UserModule instance, ModelInteractors interactors) {  
    // A null from saveProfessor fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.saveProfessor(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
