/*
 * Supplies the Observable<List<Tag>> that UserModule.exploreTags builds from a ModelInteractors
 * obtained through a Provider. get() passes the module and provider to provideInstance, which
 * resolves the provider at that moment and hands the value to proxyExploreTags. Nothing is cached
 * here, so each get() resolves the provider again and asks the module for a new Observable.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_ExploreTagsFactory implements Factory<Observable<List<Tag>>> {
  private final UserModule module;
  /**
   * Kept as a Provider rather than a resolved value, so the interactors are looked up on every
   * get() and not at construction.
   */
  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_ExploreTagsFactory(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override public Observable<List<Tag>> get() {
    return provideInstance(module, interactorsProvider);
  }

  /**
   * The static form lets callers supply their own module and provider without creating a factory
   * instance.
   */
  public static Observable<List<Tag>> provideInstance(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return proxyExploreTags(module, interactorsProvider.get());
  }

  public static UserModule_ExploreTagsFactory create(UserModule module,
      Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_ExploreTagsFactory(module, interactorsProvider);
  }

  /**
   * Takes already resolved interactors. checkNotNull throws NullPointerException with the given
   * message if exploreTags returns null.
   */
  public static Observable<List<Tag>> proxyExploreTags(UserModule instance,
      ModelInteractors interactors) {
    return Preconditions.checkNotNull(
        instance.exploreTags(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
