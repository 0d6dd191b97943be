/*
 * Supplies a ListTaggedProfessorsInteractor obtained from UserModule.fetchProfessorsForTags, which
 * takes a ModelInteractors. get() sends the module and provider to provideInstance, where the
 * provider is resolved and its value goes to proxyFetchProfessorsForTags. With no cached field,
 * each get() resolves the provider and calls the module method again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ListTaggedProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_FetchProfessorsForTagsFactory implements Factory<ListTaggedProfessorsInteractor> {
  private final UserModule module;
  /**
   * Held as a Provider so the ModelInteractors is looked up per request, not once at construction.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_FetchProfessorsForTagsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public ListTaggedProfessorsInteractor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static ListTaggedProfessorsInteractor provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyFetchProfessorsForTags(module, interactorsProvider.get());
  }

  /**
   * Same as the constructor. Null arguments are not caught here and only fail when get() uses
   * them.
   */
  public static UserModule_FetchProfessorsForTagsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_FetchProfessorsForTagsFactory(module, interactorsProvider);
  }

  /**
   * Can be called directly with resolved interactors. A null from fetchProfessorsForTags becomes a
   * NullPointerException carrying this message.
   */
  public static ListTaggedProfessorsInteractor proxyFetchProfessorsForTags(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.fetchProfessorsForTags(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
