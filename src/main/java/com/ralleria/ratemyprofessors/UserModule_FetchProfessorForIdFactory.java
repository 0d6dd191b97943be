/*
 * Supplies the FetchProfessorForId that UserModule.fetchProfessorForId makes from a
 * ModelInteractors. get() forwards to provideInstance, which resolves the interactors provider and
 * calls proxyFetchProfessorForId with the value. No field holds the result, so repeated get()
 * calls resolve the provider and call the module each time.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorForId;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_FetchProfessorForIdFactory implements Factory<FetchProfessorForId> {
  private final UserModule module;
  /**
   * Deferred lookup: the provider's get() runs inside provideInstance, once per request.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchProfessorForIdFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public FetchProfessorForId get() {
    return provideInstance(module, interactorsProvider);
  }

  public static FetchProfessorForId provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchProfessorForId(module, interactorsProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does and adds no checks.
   */
  public static UserModule_FetchProfessorForIdFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchProfessorForIdFactory(module, interactorsProvider);
  }

  /**
   * A null from fetchProfessorForId becomes a NullPointerException with this message, so no null
   * interactor is handed out.
   */
  public static FetchProfessorForId proxyFetchProfessorForId(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchProfessorForId(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
