/*
 * Supplies the Action0 returned by UserModule.removeCurrentComparison. get passes the stored
 * module through provideInstance to the proxy, which calls the module each time and throws
 * NullPointerException with the given message if it returns null; the static create and
 * provideInstance let callers skip building the factory object.
 */
package com.ralleria.ratemyprofessors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action0;

public final class UserModule_RemoveCurrentComparisonFactory implements Factory<Action0> {
  private final UserModule module;

  public UserModule_RemoveCurrentComparisonFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Action0 get() {  
    return provideInstance(module);
  }

  public static Action0 provideInstance(UserModule module) {  
    return proxyRemoveCurrentComparison(module);
  }

  public static UserModule_RemoveCurrentComparisonFactory create(UserModule module) {  
    return new UserModule_RemoveCurrentComparisonFactory(module);
  }

  public static Action0 proxyRemoveCurrentComparison(UserModule instance) {  
    return Preconditions.checkNotNull(instance.removeCurrentComparison(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
