/*
 * Supplies the Action1<Comparison> returned by UserModule.deletePeristedComparison through
 * dagger's Factory, which is a javax.inject Provider. get() passes the held module to
 * provideInstance, which calls proxyDeletePeristedComparison. No field stores the result, so each
 * get() asks the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_DeletePeristedComparisonFactory implements Factory<Action1<Comparison>> {
  private final UserModule module;

  public UserModule_DeletePeristedComparisonFactory(UserModule module) {
    this.module = module;
  }

  @Override public Action1<Comparison> get() {
    return provideInstance(module);
  }

  public static Action1<Comparison> provideInstance(UserModule module) {
    return proxyDeletePeristedComparison(module);
  }

  /**
   * Static equivalent of the constructor. It keeps no state beyond the module it is given.
   */
  public static UserModule_DeletePeristedComparisonFactory create(UserModule module) {
    return new UserModule_DeletePeristedComparisonFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so callers never receive a null action.
   */
  public static Action1<Comparison> proxyDeletePeristedComparison(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.deletePeristedComparison(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
