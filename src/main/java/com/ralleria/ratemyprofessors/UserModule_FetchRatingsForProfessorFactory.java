/*
 * Supplies the FetchRatingsForProfessor that UserModule.fetchRatingsForProfessor makes from a
 * ModelInteractors. The chain is get(), then provideInstance, which resolves the interactors
 * provider, then proxyFetchRatingsForProfessor, which calls the module. Results are not stored, so
 * each get() runs the whole chain again and resolves the provider each time.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_FetchRatingsForProfessorFactory implements Factory<FetchRatingsForProfessor> {
  private final UserModule module;
  /**
   * Lookup is deferred. The provider is not touched until provideInstance runs.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchRatingsForProfessorFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public FetchRatingsForProfessor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static FetchRatingsForProfessor provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchRatingsForProfessor(module, interactorsProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps only the two arguments.
   */
  public static UserModule_FetchRatingsForProfessorFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchRatingsForProfessorFactory(module, interactorsProvider);
  }

  /**
   * checkNotNull turns a null return from fetchRatingsForProfessor into a NullPointerException
   * with this message.
   */
  public static FetchRatingsForProfessor proxyFetchRatingsForProfessor(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchRatingsForProfessor(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
