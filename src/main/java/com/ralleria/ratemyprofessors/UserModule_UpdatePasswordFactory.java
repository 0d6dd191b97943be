/*
 * Provides UpdatePassword by delegating to UserModule.updatePassword. Each get() passes through
 * provideInstance, which asks interactorsProvider for a ModelInteractors, and then through
 * proxyUpdatePassword, which invokes the module and refuses a null result. Since this class keeps
 * no instance, whether callers share one UpdatePassword depends on how the module method and the
 * provider behave.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.UpdatePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UpdatePasswordFactory implements Factory<UpdatePassword> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_UpdatePasswordFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public UpdatePassword get() {
    return provideInstance(module, interactorsProvider);
  }

  public static UpdatePassword provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyUpdatePassword(module, interactorsProvider.get());
  }

  public static UserModule_UpdatePasswordFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_UpdatePasswordFactory(module, interactorsProvider);
  }

  public static UpdatePassword proxyUpdatePassword(
      UserModule instance, ModelInteractors interactors) {
    // checkNotNull returns the value unchanged when present and throws NullPointerException with
    // this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.updatePassword(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
