/*
 * Supplies the Observable<List<Department>> that UserModule.fetchAllDepartments builds from a
 * ModelInteractors. The interactors come from a Provider that is resolved inside provideInstance
 * each time get() runs, and the result is then passed to proxyFetchAllDepartments. The factory
 * stores only the module and the provider, so it returns whatever the module produces on that
 * call.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_FetchAllDepartmentsFactory implements Factory<Observable<List<Department>>> {
  private final UserModule module;
  /**
   * Resolved lazily. Constructing the factory never calls get() on it.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchAllDepartmentsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public Observable<List<Department>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Department>> provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    // This is the only place the provider is resolved, once per call.
    return proxyFetchAllDepartments(module, interactorsProvider.get());
  }

  public static UserModule_FetchAllDepartmentsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchAllDepartmentsFactory(module, interactorsProvider);
  }

  /**
   * Usable directly when the interactors are already in hand. A null from fetchAllDepartments is
   * rejected by checkNotNull with a NullPointerException.
   */
  public static Observable<List<Department>> proxyFetchAllDepartments(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchAllDepartments(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
