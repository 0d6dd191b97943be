/*
 * Supplies the Func1<Department, Boolean> returned by UserModule.isDepartmentPersistedToUser
 * through dagger's Factory. get() passes the held module to provideInstance, which calls
 * proxyIsDepartmentPersistedToUser. That method needs no other dependency. Nothing is cached, so
 * each get() calls the module method again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Func1;

public final class UserModule_IsDepartmentPersistedToUserFactory implements Factory<Func1<Department, Boolean>> {
  private final UserModule module;

  public UserModule_IsDepartmentPersistedToUserFactory(UserModule module) {
    this.module = module;
  }

  @Override public Func1<Department, Boolean> get() {
    return provideInstance(module);
  }

  public static Func1<Department, Boolean> provideInstance(UserModule module) {
    return proxyIsDepartmentPersistedToUser(module);
  }

  /**
   * Same as the constructor. It keeps only the module reference.
   */
  public static UserModule_IsDepartmentPersistedToUserFactory create(UserModule module) {
    return new UserModule_IsDepartmentPersistedToUserFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the module hands back a null
   * function.
   */
  public static Func1<Department, Boolean> proxyIsDepartmentPersistedToUser(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.isDepartmentPersistedToUser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
