/*
 * Supplies the Observable<List<Department>> that UserModule.fetchAndWatchUserDepartments builds
 * from a ModelInteractors. The call path runs get() to provideInstance, where the interactors
 * provider is resolved, and then to proxyFetchAndWatchUserDepartments, which calls the module. No
 * value is cached, so every get() resolves the provider and asks the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_FetchAndWatchUserDepartmentsFactory implements Factory<Observable<List<Department>>> {
  private final UserModule module;
  /**
   * Stored as a Provider so that lookup is deferred until a value is requested.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchAndWatchUserDepartmentsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public Observable<List<Department>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Department>> provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchAndWatchUserDepartments(module, interactorsProvider.get());
  }

  /**
   * Equivalent to the constructor and performs no checks of its own.
   */
  public static UserModule_FetchAndWatchUserDepartmentsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchAndWatchUserDepartmentsFactory(module, interactorsProvider);
  }

  /**
   * checkNotNull guards the module's return value. A null causes a NullPointerException with this
   * message rather than a null Observable reaching callers.
   */
  public static Observable<List<Department>> proxyFetchAndWatchUserDepartments(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchAndWatchUserDepartments(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
