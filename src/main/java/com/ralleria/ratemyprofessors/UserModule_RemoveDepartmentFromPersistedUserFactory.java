/*
 * Supplies the Action1<Department> returned by UserModule.removeDepartmentFromPersistedUser. The
 * module is its only state; get hands it to provideInstance, which forwards to the proxy method.
 * Each request calls the module method anew, and a null result raises NullPointerException with
 * the given message.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_RemoveDepartmentFromPersistedUserFactory implements Factory<Action1<Department>> {
  private final UserModule module;

  public UserModule_RemoveDepartmentFromPersistedUserFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Action1<Department> get() {  
    return provideInstance(module);
  }

  public static Action1<Department> provideInstance(UserModule module) {  
    // Nothing to resolve here, as the module method takes no arguments.
    return proxyRemoveDepartmentFromPersistedUser(module);
  }

  public static UserModule_RemoveDepartmentFromPersistedUserFactory create(UserModule module) {  
    return new UserModule_RemoveDepartmentFromPersistedUserFactory(module);
  }

  public static Action1<Department> proxyRemoveDepartmentFromPersistedUser(UserModule instance) {  
    return Preconditions.checkNotNull(instance.removeDepartmentFromPersistedUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
