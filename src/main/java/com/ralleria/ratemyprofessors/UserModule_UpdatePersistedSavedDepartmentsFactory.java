/*
 * Supplies an rx Action1 that accepts a list of Department, taken from
 * UserModule.updatePersistedSavedDepartments. The module method needs no dependencies, so the
 * factory holds only the module, and get() flows straight through provideInstance to
 * proxyUpdatePersistedSavedDepartments. Each get() calls the module method again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.functions.Action1;

public final class UserModule_UpdatePersistedSavedDepartmentsFactory
    implements Factory<Action1<List<Department>>> {
  private final UserModule module;

  public UserModule_UpdatePersistedSavedDepartmentsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Action1<List<Department>> get() {
    return provideInstance(module);
  }

  public static Action1<List<Department>> provideInstance(UserModule module) {
    return proxyUpdatePersistedSavedDepartments(module);
  }

  public static UserModule_UpdatePersistedSavedDepartmentsFactory create(UserModule module) {
    return new UserModule_UpdatePersistedSavedDepartmentsFactory(module);
  }

  public static Action1<List<Department>> proxyUpdatePersistedSavedDepartments(UserModule instance) {
    // A null Action1 from the module throws NullPointerException here instead of reaching the code
    // that asked for it.
    return Preconditions.checkNotNull(
        instance.updatePersistedSavedDepartments(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
