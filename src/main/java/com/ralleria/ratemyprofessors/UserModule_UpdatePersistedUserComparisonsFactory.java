/*
 * Exposes the Action1 over a list of Comparison returned by
 * UserModule.updatePersistedUserComparisons. With no injected inputs, the factory keeps just the
 * module. get() delegates through provideInstance to proxyUpdatePersistedUserComparisons, which
 * calls the module on every invocation because nothing is cached.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.functions.Action1;

public final class UserModule_UpdatePersistedUserComparisonsFactory
    implements Factory<Action1<List<Comparison>>> {
  private final UserModule module;

  public UserModule_UpdatePersistedUserComparisonsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Action1<List<Comparison>> get() {
    return provideInstance(module);
  }

  public static Action1<List<Comparison>> provideInstance(UserModule module) {
    return proxyUpdatePersistedUserComparisons(module);
  }

  public static UserModule_UpdatePersistedUserComparisonsFactory create(UserModule module) {
    return new UserModule_UpdatePersistedUserComparisonsFactory(module);
  }

  public static Action1<List<Comparison>> proxyUpdatePersistedUserComparisons(UserModule instance) {
    // Guards against a null Action1: the module's return value either passes through unchanged or
    // checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.updatePersistedUserComparisons(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
