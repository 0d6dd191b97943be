/*
 * Supplies the Action1<Professor> returned by UserModule.deletePersistedProfessor through dagger's
 * Factory, which is a javax.inject Provider. get() hands the held module to provideInstance, which
 * goes on to proxyDeletePersistedProfessor. No field caches the action, so each get() calls the
 * module method again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_DeletePersistedProfessorFactory implements Factory<Action1<Professor>> {
  private final UserModule module;

  public UserModule_DeletePersistedProfessorFactory(UserModule module) {
    this.module = module;
  }

  @Override public Action1<Professor> get() {
    return provideInstance(module);
  }

  public static Action1<Professor> provideInstance(UserModule module) {
    return proxyDeletePersistedProfessor(module);
  }

  /**
   * Same as calling the constructor. The static form lets callers build the factory without naming
   * its constructor.
   */
  public static UserModule_DeletePersistedProfessorFactory create(UserModule module) {
    return new UserModule_DeletePersistedProfessorFactory(module);
  }

  /**
   * A null from deletePersistedProfessor becomes a NullPointerException carrying this message
   * instead of being passed on.
   */
  public static Action1<Professor> proxyDeletePersistedProfessor(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.deletePersistedProfessor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
