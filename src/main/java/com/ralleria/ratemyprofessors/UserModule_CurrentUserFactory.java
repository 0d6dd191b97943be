/*
 * Supplies the @CurrentUser Observable<User> by passing the provider's ModelInteractors to
 * UserModule.currentUser, whose stream also feeds that module's graduationYear binding. A null
 * stream is refused with a NullPointerException.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_CurrentUserFactory implements Factory<Observable<User>> {
  private final UserModule module;
  private final Provider<ModelInteractors> modelInteractorsProvider;

  public UserModule_CurrentUserFactory(UserModule module,
      Provider<ModelInteractors> modelInteractorsProvider) {
    this.module = module;
    this.modelInteractorsProvider = modelInteractorsProvider;
  }

  @Override
  public Observable<User> get() {
    return provideInstance(module, modelInteractorsProvider);
  }

  /**
   * Resolves the provider exactly once per call and then delegates, storing nothing between calls.
   */
  public static Observable<User> provideInstance(UserModule module,
      Provider<ModelInteractors> modelInteractorsProvider) {
    return proxyCurrentUser(module, modelInteractorsProvider.get());
  }

  public static UserModule_CurrentUserFactory create(UserModule module,
      Provider<ModelInteractors> modelInteractorsProvider) {
    return new UserModule_CurrentUserFactory(module, modelInteractorsProvider);
  }

  /**
   * Direct path into currentUser for callers that already hold a ModelInteractors.
   */
  public static Observable<User> proxyCurrentUser(UserModule instance, ModelInteractors interactors) {
    return Preconditions.checkNotNull(instance.currentUser(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
