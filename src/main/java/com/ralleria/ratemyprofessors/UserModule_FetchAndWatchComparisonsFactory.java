/*
 * Supplies the Observable<List<Comparison>> that UserModule.fetchAndWatchComparisons builds from a
 * ModelInteractors. get() forwards the module and the interactors provider to provideInstance,
 * which resolves the provider and calls proxyFetchAndWatchComparisons. Because no field caches the
 * result, each get() resolves the provider again and makes a new call into the module.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_FetchAndWatchComparisonsFactory implements Factory<Observable<List<Comparison>>> {
  private final UserModule module;
  /**
   * Holds the provider, not its value, so which interactors are used is decided at each get().
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchAndWatchComparisonsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public Observable<List<Comparison>> get() {
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<List<Comparison>> provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchAndWatchComparisons(module, interactorsProvider.get());
  }

  /**
   * Static counterpart of the constructor. It adds no validation; null arguments surface only when
   * get() dereferences them.
   */
  public static UserModule_FetchAndWatchComparisonsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchAndWatchComparisonsFactory(module, interactorsProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if
   * fetchAndWatchComparisons returns null.
   */
  public static Observable<List<Comparison>> proxyFetchAndWatchComparisons(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchAndWatchComparisons(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
