/*
 * Dagger factory that builds SearchSchoolsInteractor from an InteractorComponents provider. get()
 * delegates to the static provideInstance, create() wraps a provider without resolving it, and
 * newSearchSchoolsInteractor takes an already resolved InteractorComponents.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSchoolsInteractor_Factory implements Factory<SearchSchoolsInteractor> {
  private final Provider<InteractorComponents> compsProvider;

  public SearchSchoolsInteractor_Factory(Provider<InteractorComponents> compsProvider) {
    this.compsProvider = compsProvider;
  }

  @Override
  public SearchSchoolsInteractor get() {
    return provideInstance(compsProvider);
  }

  public static SearchSchoolsInteractor provideInstance(
      Provider<InteractorComponents> compsProvider) {
    // The provider is asked again on every get(), so whether interactors share one
    // InteractorComponents depends on how that provider is scoped, not on this factory.
    return new SearchSchoolsInteractor(compsProvider.get());
  }

  public static SearchSchoolsInteractor_Factory create(
      Provider<InteractorComponents> compsProvider) {
    return new SearchSchoolsInteractor_Factory(compsProvider);
  }

  public static SearchSchoolsInteractor newSearchSchoolsInteractor(
      InteractorComponents comps) {
    return new SearchSchoolsInteractor(comps);
  }
}
