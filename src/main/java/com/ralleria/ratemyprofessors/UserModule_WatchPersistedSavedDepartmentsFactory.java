/*
 * Supplies the Observable over a list of Department from
 * UserModule.watchPersistedSavedDepartments, a module method with no parameters. The factory
 * therefore stores only the module, and get() passes it through provideInstance to
 * proxyWatchPersistedSavedDepartments. No caching happens here, so the module method runs on every
 * get().
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.Observable;

public final class UserModule_WatchPersistedSavedDepartmentsFactory
    implements Factory<Observable<List<Department>>> {
  private final UserModule module;

  public UserModule_WatchPersistedSavedDepartmentsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Observable<List<Department>> get() {
    return provideInstance(module);
  }

  public static Observable<List<Department>> provideInstance(UserModule module) {
    return proxyWatchPersistedSavedDepartments(module);
  }

  public static UserModule_WatchPersistedSavedDepartmentsFactory create(UserModule module) {
    return new UserModule_WatchPersistedSavedDepartmentsFactory(module);
  }

  public static Observable<List<Department>> proxyWatchPersistedSavedDepartments(
      UserModule instance) {
    // Throws NullPointerException with the message below if the module returns null instead of an
    // Observable.
    return Preconditions.checkNotNull(
        instance.watchPersistedSavedDepartments(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
