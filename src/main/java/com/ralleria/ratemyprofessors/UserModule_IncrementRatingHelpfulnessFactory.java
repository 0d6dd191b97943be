/*
 * Supplies the IncrementRatingHelpfulness that UserModule.incrementRatingHelpfulness makes from a
 * ModelInteractors. get() routes the module and interactors provider to provideInstance, which
 * resolves the provider at that point and calls proxyIncrementRatingHelpfulness with the value. No
 * field caches the interactor, so each get() resolves the provider and calls the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_IncrementRatingHelpfulnessFactory implements Factory<IncrementRatingHelpfulness> {
  private final UserModule module;
  /**
   * Holds the provider itself, so lookup happens only when an instance is requested.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_IncrementRatingHelpfulnessFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public IncrementRatingHelpfulness get() {
    return provideInstance(module, interactorsProvider);
  }

  public static IncrementRatingHelpfulness provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyIncrementRatingHelpfulness(module, interactorsProvider.get());
  }

  /**
   * Static counterpart of the constructor. Null arguments are not checked until get() runs.
   */
  public static UserModule_IncrementRatingHelpfulnessFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_IncrementRatingHelpfulnessFactory(module, interactorsProvider);
  }

  /**
   * A null return from incrementRatingHelpfulness becomes a NullPointerException carrying this
   * message instead of reaching callers.
   */
  public static IncrementRatingHelpfulness proxyIncrementRatingHelpfulness(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.incrementRatingHelpfulness(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
