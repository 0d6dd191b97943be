/*
 * Supplies the Observable<List<Professor>> that UserModule.fetchAndWatchSavedProfessors builds
 * from a ModelInteractors. get() hands the held module and provider to provideInstance, which
 * resolves the provider at call time and passes the interactors to
 * proxyFetchAndWatchSavedProfessors. The factory keeps no result between calls, so each get()
 * reaches the module afresh.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_FetchAndWatchSavedProfessorsFactory implements Factory<Observable<List<Professor>>> {
  private final UserModule module;
  /**
   * Not resolved in the constructor. Resolution happens only inside provideInstance.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchAndWatchSavedProfessorsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public Observable<List<Professor>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Professor>> provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchAndWatchSavedProfessors(module, interactorsProvider.get());
  }

  /**
   * Only wraps the arguments. A null module or provider fails later, on get(), not here.
   */
  public static UserModule_FetchAndWatchSavedProfessorsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchAndWatchSavedProfessorsFactory(module, interactorsProvider);
  }

  /**
   * Accepts resolved interactors directly. A null from the module method is turned into a
   * NullPointerException carrying this message.
   */
  public static Observable<List<Professor>> proxyFetchAndWatchSavedProfessors(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchAndWatchSavedProfessors(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
