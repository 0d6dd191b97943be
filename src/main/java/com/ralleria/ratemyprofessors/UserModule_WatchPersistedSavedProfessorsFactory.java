/*
 * Provides the Observable over a list of Professor built by
 * UserModule.watchPersistedSavedProfessors from a ModelInteractors. The path runs from get() to
 * provideInstance, which resolves the ModelInteractors from interactorsProvider, and then to
 * proxyWatchPersistedSavedProfessors, which calls the module and null-checks the Observable. This
 * class keeps no result, so repeated get() calls repeat both the provider lookup and the module
 * call.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_WatchPersistedSavedProfessorsFactory
    implements Factory<Observable<List<Professor>>> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_WatchPersistedSavedProfessorsFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public Observable<List<Professor>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Professor>> provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyWatchPersistedSavedProfessors(module, interactorsProvider.get());
  }

  public static UserModule_WatchPersistedSavedProfessorsFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_WatchPersistedSavedProfessorsFactory(module, interactorsProvider);
  }

  /**
   * Usable directly with an already-resolved ModelInteractors; a null Observable from the module
   * makes checkNotNull throw NullPointerException with the message below.
   */
  public static Observable<List<Professor>> proxyWatchPersistedSavedProfessors(
      UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.watchPersistedSavedProfessors(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
