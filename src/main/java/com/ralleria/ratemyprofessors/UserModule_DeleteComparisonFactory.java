/*
 * Supplies DeleteComparison by calling UserModule.deleteComparison with the provider's
 * ModelInteractors on every get(), refusing a null result.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.DeleteComparison;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_DeleteComparisonFactory implements Factory<DeleteComparison> {
  private final UserModule module;
  /**
   * Kept as a provider rather than resolved up front, so ModelInteractors is not requested until
   * the first get().
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_DeleteComparisonFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public DeleteComparison get() {
    return provideInstance(module, interactorsProvider);
  }

  public static DeleteComparison provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyDeleteComparison(module, interactorsProvider.get());
  }

  public static UserModule_DeleteComparisonFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_DeleteComparisonFactory(module, interactorsProvider);
  }

  /**
   * Static entry that takes a ModelInteractors directly instead of a provider; the message states
   * the rule broken when the module returns null.
   */
  public static DeleteComparison proxyDeleteComparison(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.deleteComparison(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
