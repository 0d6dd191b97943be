/*
 * Supplies the Action1<Professor> returned by UserModule.persistProfessorToUser. With no providers
 * to resolve, get, provideInstance and the proxy only pass the stored module along, and the module
 * method runs again on every get. A null from it raises NullPointerException with the given
 * message rather than reaching the caller.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_PersistProfessorToUserFactory implements Factory<Action1<Professor>> {
  private final UserModule module;

  public UserModule_PersistProfessorToUserFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Action1<Professor> get() {  
    return provideInstance(module);
  }

  public static Action1<Professor> provideInstance(UserModule module) {  
    return proxyPersistProfessorToUser(module);
  }

  public static UserModule_PersistProfessorToUserFactory create(UserModule module) {  
    return new UserModule_PersistProfessorToUserFactory(module);
  }

  public static Action1<Professor> proxyPersistProfessorToUser(UserModule instance) {  
    return Preconditions.checkNotNull(instance.persistProfessorToUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
