/*
 * Supplies the Repository binding through UserModule.comparisonRepository, which takes no
 * arguments, so this factory holds only the module and no providers.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ComparisonRepositoryFactory implements Factory<Repository> {
  private final UserModule module;

  public UserModule_ComparisonRepositoryFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    return provideInstance(module);
  }

  public static Repository provideInstance(UserModule module) {
    return proxyComparisonRepository(module);
  }

  public static UserModule_ComparisonRepositoryFactory create(UserModule module) {
    return new UserModule_ComparisonRepositoryFactory(module);
  }

  /**
   * A null repository is refused with a NullPointerException rather than injected.
   */
  public static Repository proxyComparisonRepository(UserModule instance) {
    return Preconditions.checkNotNull(instance.comparisonRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
