/*
 * Supplies the Action1<Comparison> returned by UserModule.persistComparisonToUser, needing nothing
 * but the module instance held in its only field. get goes through provideInstance to the proxy,
 * which calls the module each time and throws NullPointerException with the given message if the
 * module returns null.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class UserModule_PersistComparisonToUserFactory implements Factory<Action1<Comparison>> {
  private final UserModule module;

  public UserModule_PersistComparisonToUserFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public Action1<Comparison> get() {  
    return provideInstance(module);
  }

  public static Action1<Comparison> provideInstance(UserModule module) {  
    return proxyPersistComparisonToUser(module);
  }

  public static UserModule_PersistComparisonToUserFactory create(UserModule module) {  
    // Same effect as calling the constructor.
    return new UserModule_PersistComparisonToUserFactory(module);
  }

  public static Action1<Comparison> proxyPersistComparisonToUser(UserModule instance) {  
    return Preconditions.checkNotNull(instance.persistComparisonToUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
