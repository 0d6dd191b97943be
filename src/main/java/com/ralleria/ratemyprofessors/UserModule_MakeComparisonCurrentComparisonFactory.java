/*
 * Hands out the Action1<Comparison> returned by UserModule.makeComparisonCurrentComparison; it
 * needs nothing beyond the module, so get, provideInstance and the proxy method just pass the
 * module along. Each get calls the module method again and fails with NullPointerException if it
 * returns null.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_MakeComparisonCurrentComparisonFactory implements Factory<Action1<Comparison>> {
  private final UserModule module;

  public UserModule_MakeComparisonCurrentComparisonFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Action1<Comparison> get() {  
    return provideInstance(module);
  }

  public static Action1<Comparison> provideInstance(UserModule module) {  
    return proxyMakeComparisonCurrentComparison(module);
  }

  public static UserModule_MakeComparisonCurrentComparisonFactory create(UserModule module) {  
    // Static shortcut for the constructor.
    return new UserModule_MakeComparisonCurrentComparisonFactory(module);
  }

  public static Action1<Comparison> proxyMakeComparisonCurrentComparison(UserModule instance) {  
    return Preconditions.checkNotNull(instance.makeComparisonCurrentComparison(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
