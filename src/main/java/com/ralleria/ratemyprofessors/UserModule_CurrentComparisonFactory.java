/*
 * Builds the Observable<Comparison> binding. Each get() takes a Repository from the provider,
 * hands it to UserModule.currentComparison, which returns that repository's current-comparison
 * stream, and null-checks the result.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_CurrentComparisonFactory implements Factory<Observable<Comparison>> {
  private final UserModule module;
  /**
   * Points at the Repository binding, which UserModule.comparisonRepository provides.
   */
  private final Provider<Repository> repositoryProvider;

  public UserModule_CurrentComparisonFactory(UserModule module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Observable<Comparison> get() {
    return provideInstance(module, repositoryProvider);
  }

  public static Observable<Comparison> provideInstance(UserModule module,
      Provider<Repository> repositoryProvider) {
    return proxyCurrentComparison(module, repositoryProvider.get());
  }

  public static UserModule_CurrentComparisonFactory create(UserModule module,
      Provider<Repository> repositoryProvider) {
    return new UserModule_CurrentComparisonFactory(module, repositoryProvider);
  }

  /**
   * Static entry that skips the provider and takes a Repository directly.
   */
  public static Observable<Comparison> proxyCurrentComparison(UserModule instance, Repository repository) {
    return Preconditions.checkNotNull(instance.currentComparison(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
