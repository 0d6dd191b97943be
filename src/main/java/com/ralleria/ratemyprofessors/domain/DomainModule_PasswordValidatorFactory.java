/*
 * Dagger factory that gets the PasswordValidator from DomainModule.passwordValidator and rejects a
 * null result.
 */
package com.ralleria.ratemyprofessors.domain;

import com.calnorix.infrastructure.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_PasswordValidatorFactory implements Factory<PasswordValidator> {
  private final DomainModule module;

  public DomainModule_PasswordValidatorFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public PasswordValidator get() {
    // Each call asks the module again, so a new validator and compiled pattern are made each time.
    return provideInstance(module);
  }

  public static PasswordValidator provideInstance(DomainModule module) {
    return proxyPasswordValidator(module);
  }

  public static DomainModule_PasswordValidatorFactory create(DomainModule module) {
    return new DomainModule_PasswordValidatorFactory(module);
  }

  public static PasswordValidator proxyPasswordValidator(DomainModule instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.passwordValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
