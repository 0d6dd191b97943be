/*
 * Builds an IsProfessorSaved for Dagger by passing the saved-professors Observable from its
 * provider into UserModule.isProfessorSaved. get forwards to the static provideInstance, which
 * resolves the provider at that moment and then calls the module through proxyIsProfessorSaved. No
 * result is kept, so repeated get calls produce repeated module calls.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_IsProfessorSavedFactory implements Factory<IsProfessorSaved> {
  private final UserModule module;

  private final Provider<Observable<List<Professor>>> savedProfessorsProvider;

  public UserModule_IsProfessorSavedFactory(UserModule module, Provider<Observable<List<Professor>>> savedProfessorsProvider) {  
    this.module = module;
    this.savedProfessorsProvider = savedProfessorsProvider;
  }

  @Override
  public IsProfessorSaved get() {  
    return provideInstance(module, savedProfessorsProvider);
  }

  public static IsProfessorSaved provideInstance(UserModule module, Provider<Observable<List<Professor>>> savedProfessorsProvider) {  
    // The provider is asked on every call; whether it returns the same Observable each time is up
    // to that provider.
    return proxyIsProfessorSaved(module, savedProfessorsProvider.get());
  }

  public static UserModule_IsProfessorSavedFactory create(UserModule module, Provider<Observable<List<Professor>>> savedProfessorsProvider) {  
    return new UserModule_IsProfessorSavedFactory(module, savedProfessorsProvider);
  }

  public static IsProfessorSaved proxyIsProfessorSaved(UserModule instance, Observable<List<Professor>> savedProfessors) {  
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.isProfessorSaved(savedProfessors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
