/*
 * Supplies an IsProfessorBeingCompared through Dagger's Factory interface by handing an Observable
 * of professors being compared to UserModule.isProfessorBeingCompared. A call to get resolves the
 * provider, passes its Observable to the module method and rejects a null result. Nothing is
 * cached here, so every get call asks both the provider and the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorBeingCompared;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_IsProfessorBeingComparedFactory implements Factory<IsProfessorBeingCompared> {
  private final UserModule module;

  /**
   * Held unresolved; its get runs only when an instance is requested, not when the factory is
   * constructed.
   */
  private final Provider<Observable<List<Professor>>> professorsBeingComparedProvider;

  public UserModule_IsProfessorBeingComparedFactory(UserModule module, Provider<Observable<List<Professor>>> professorsBeingComparedProvider) {  
    this.module = module;
    this.professorsBeingComparedProvider = professorsBeingComparedProvider;
  }

  @Override
  public IsProfessorBeingCompared get() {  
    return provideInstance(module, professorsBeingComparedProvider);
  }

  public static IsProfessorBeingCompared provideInstance(UserModule module, Provider<Observable<List<Professor>>> professorsBeingComparedProvider) {  
    return proxyIsProfessorBeingCompared(module, professorsBeingComparedProvider.get());
  }

  public static UserModule_IsProfessorBeingComparedFactory create(UserModule module, Provider<Observable<List<Professor>>> professorsBeingComparedProvider) {  
    return new UserModule_IsProfessorBeingComparedFactory(module, professorsBeingComparedProvider);
  }

  public static IsProfessorBeingCompared proxyIsProfessorBeingCompared(UserModule instance, Observable<List<Professor>> professorsBeingCompared) {  
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.isProfessorBeingCompared(professorsBeingCompared), "Cannot return null from a non-@Nullable @Provides method");
  }
}
