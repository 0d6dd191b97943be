/*
 * Produces the Observable over a list of Comparison that UserModule.watchPersistedComparisons
 * builds from a ModelInteractors. get() calls provideInstance, which pulls ModelInteractors from
 * the held provider and passes it to proxyWatchPersistedComparisons for the module call and null
 * check. No Observable is stored here, so every get() calls the module for the Observable it
 * returns. Whether repeated calls share one stream is up to the module.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_WatchPersistedComparisonsFactory
    implements Factory<Observable<List<Comparison>>> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_WatchPersistedComparisonsFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public Observable<List<Comparison>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Comparison>> provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyWatchPersistedComparisons(module, interactorsProvider.get());
  }

  public static UserModule_WatchPersistedComparisonsFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_WatchPersistedComparisonsFactory(module, interactorsProvider);
  }

  public static Observable<List<Comparison>> proxyWatchPersistedComparisons(
      UserModule instance, ModelInteractors interactors) {
    // Only a null Observable is rejected here, with NullPointerException; an Observable that later
    // emits an empty list or an error passes through.
    return Preconditions.checkNotNull(
        instance.watchPersistedComparisons(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
