/*
 * Supplies the FetchProfessorRateInfo that UserModule.fetchProfessorRateInfo makes from a
 * ModelInteractors. get() passes the held module and provider to provideInstance, which resolves
 * the provider then and hands the interactors to proxyFetchProfessorRateInfo. The factory caches
 * nothing, so each get() leads to a fresh provider lookup and a fresh module call.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorRateInfo;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_FetchProfessorRateInfoFactory implements Factory<FetchProfessorRateInfo> {
  private final UserModule module;
  /**
   * Kept unresolved; its value is fetched only during provideInstance.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchProfessorRateInfoFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public FetchProfessorRateInfo get() {
    return provideInstance(module, interactorsProvider);
  }

  public static FetchProfessorRateInfo provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchProfessorRateInfo(module, interactorsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no validation of the arguments.
   */
  public static UserModule_FetchProfessorRateInfoFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchProfessorRateInfoFactory(module, interactorsProvider);
  }

  /**
   * Works with interactors that are already resolved. checkNotNull throws NullPointerException
   * with this message if fetchProfessorRateInfo returns null.
   */
  public static FetchProfessorRateInfo proxyFetchProfessorRateInfo(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchProfessorRateInfo(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
