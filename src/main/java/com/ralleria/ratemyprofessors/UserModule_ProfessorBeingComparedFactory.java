/*
 * Provides the Observable<List<Professor>> returned by UserModule.professorBeingCompared, the same
 * type that the IsProfessorBeingCompared and IsProfessorSaved factories take through their
 * providers. get calls the module through provideInstance and the proxy each time, with no
 * caching.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.Observable;

public final class UserModule_ProfessorBeingComparedFactory implements Factory<Observable<List<Professor>>> {
  private final UserModule module;

  public UserModule_ProfessorBeingComparedFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Observable<List<Professor>> get() {  
    return provideInstance(module);
  }

  public static Observable<List<Professor>> provideInstance(UserModule module) {  
    return proxyProfessorBeingCompared(module);
  }

  public static UserModule_ProfessorBeingComparedFactory create(UserModule module) {  
    return new UserModule_ProfessorBeingComparedFactory(module);
  }

  public static Observable<List<Professor>> proxyProfessorBeingCompared(UserModule instance) {  
    // A null Observable makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.professorBeingCompared(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
