/*
 * Dagger factory that gets the UsernameValidator from DomainModule.usernameValidator and rejects a
 * null result.
 */
package com.ralleria.ratemyprofessors.domain;

import com.calnorix.infrastructure.UsernameValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_UsernameValidatorFactory implements Factory<UsernameValidator> {
  private final DomainModule module;

  public DomainModule_UsernameValidatorFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public UsernameValidator get() {
    // No dependencies; each call goes straight back to the module.
    return provideInstance(module);
  }

  public static UsernameValidator provideInstance(DomainModule module) {
    return proxyUsernameValidator(module);
  }

  public static DomainModule_UsernameValidatorFactory create(DomainModule module) {
    return new DomainModule_UsernameValidatorFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with this message.
   */
  public static UsernameValidator proxyUsernameValidator(DomainModule instance) {
    return Preconditions.checkNotNull(instance.usernameValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
