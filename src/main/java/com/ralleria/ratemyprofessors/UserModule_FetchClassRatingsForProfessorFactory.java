/*
 * Supplies the FetchClassRatingsForProfessor that UserModule.fetchClassRatingsForProfessor makes
 * from a ModelInteractors. get() routes the module and interactors provider through
 * provideInstance, which resolves the provider on that call and passes the value to
 * proxyFetchClassRatingsForProfessor. Since nothing is stored between calls, each get() resolves
 * the provider and calls the module again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.FetchClassRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_FetchClassRatingsForProfessorFactory implements Factory<FetchClassRatingsForProfessor> {
  private final UserModule module;
  /**
   * Resolved only when a FetchClassRatingsForProfessor is requested, not when the factory is
   * built.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchClassRatingsForProfessorFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public FetchClassRatingsForProfessor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static FetchClassRatingsForProfessor provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchClassRatingsForProfessor(module, interactorsProvider.get());
  }

  /**
   * Static form of the constructor. It takes the same two arguments and does nothing more.
   */
  public static UserModule_FetchClassRatingsForProfessorFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchClassRatingsForProfessorFactory(module, interactorsProvider);
  }

  /**
   * Can be called with interactors obtained elsewhere. A null result from the module method is
   * rejected with a NullPointerException carrying this message.
   */
  public static FetchClassRatingsForProfessor proxyFetchClassRatingsForProfessor(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchClassRatingsForProfessor(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
