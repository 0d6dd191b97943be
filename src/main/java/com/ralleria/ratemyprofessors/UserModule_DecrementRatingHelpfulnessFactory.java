/*
 * Provides DecrementRatingHelpfulness for injection. get() draws a ModelInteractors from the
 * provider and asks UserModule.decrementRatingHelpfulness for the interactor, throwing
 * NullPointerException if it is null.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends Provider, lets the graph use this object wherever a
 * Provider<DecrementRatingHelpfulness> is needed.
 */
public final class UserModule_DecrementRatingHelpfulnessFactory implements Factory<DecrementRatingHelpfulness> {
  private final UserModule module;
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_DecrementRatingHelpfulnessFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public DecrementRatingHelpfulness get() {
    return provideInstance(module, interactorsProvider);
  }

  public static DecrementRatingHelpfulness provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyDecrementRatingHelpfulness(module, interactorsProvider.get());
  }

  /**
   * Same as the constructor; the module passed in is the instance whose method every get() calls.
   */
  public static UserModule_DecrementRatingHelpfulnessFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_DecrementRatingHelpfulnessFactory(module, interactorsProvider);
  }

  public static DecrementRatingHelpfulness proxyDecrementRatingHelpfulness(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.decrementRatingHelpfulness(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
