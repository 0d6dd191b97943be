/*
 * Builds PopularSchoolsInteractor objects from providers of the interactor components and the
 * error action. create() only stores the providers; get() resolves both and calls the constructor.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.functions.Action1;

public final class PopularSchoolsInteractor_Factory implements Factory<PopularSchoolsInteractor> {
  private final Provider<InteractorComponents> compsProvider;

  private final Provider<Action1<Throwable>> errorActionProvider;

  public PopularSchoolsInteractor_Factory(
      Provider<InteractorComponents> compsProvider,
      Provider<Action1<Throwable>> errorActionProvider) {
    this.compsProvider = compsProvider;
    this.errorActionProvider = errorActionProvider;
  }

  /**
   * Each call builds a new instance. Because the constructor connects its replayed request, every
   * get() also starts one popular-schools request.
   */
  @Override public PopularSchoolsInteractor get() {
    return provideInstance(compsProvider, errorActionProvider);
  }

  public static PopularSchoolsInteractor provideInstance(
      Provider<InteractorComponents> compsProvider,
      Provider<Action1<Throwable>> errorActionProvider) {
    return new PopularSchoolsInteractor(compsProvider.get(), errorActionProvider.get());
  }

  public static PopularSchoolsInteractor_Factory create(
      Provider<InteractorComponents> compsProvider,
      Provider<Action1<Throwable>> errorActionProvider) {
    return new PopularSchoolsInteractor_Factory(compsProvider, errorActionProvider);
  }

  /**
   * Constructs directly from resolved objects, and starts the same request that get() does.
   */
  public static PopularSchoolsInteractor newPopularSchoolsInteractor(
      InteractorComponents comps, Action1<Throwable> errorAction) {
    return new PopularSchoolsInteractor(comps, errorAction);
  }
}
