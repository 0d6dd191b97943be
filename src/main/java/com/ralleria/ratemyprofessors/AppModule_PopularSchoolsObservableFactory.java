/*
 * Supplies the popular-schools Observable to Dagger by asking AppModule for it, with an interactor
 * taken from a provider. get() goes to provideInstance, which pulls an interactor from the
 * provider and passes it to proxyPopularSchoolsObservable. That method calls the module and
 * rejects a null result. create() is the static way to build the factory from the same two inputs.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.PopularSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.models.School;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

/**
 * Provides {@code Observable<List<School>>} from the module. Each get() repeats the module call,
 * since no instance is kept here.
 */
public final class AppModule_PopularSchoolsObservableFactory
    implements Factory<Observable<List<School>>> {
  /**
   * The module instance that every call is made on.
   */
  private final AppModule module;

  private final Provider<PopularSchoolsInteractor> popularSchoolsInteractorProvider;

  public AppModule_PopularSchoolsObservableFactory(
      AppModule module, Provider<PopularSchoolsInteractor> popularSchoolsInteractorProvider) {
    this.module = module;
    this.popularSchoolsInteractorProvider = popularSchoolsInteractorProvider;
  }

  @Override
  public Observable<List<School>> get() {
    return provideInstance(module, popularSchoolsInteractorProvider);
  }

  public static Observable<List<School>> provideInstance(
      AppModule module, Provider<PopularSchoolsInteractor> popularSchoolsInteractorProvider) {
    // The interactor provider is asked on every call, so its own scoping decides whether each call
    // gets a new interactor.
    return proxyPopularSchoolsObservable(module, popularSchoolsInteractorProvider.get());
  }

  public static AppModule_PopularSchoolsObservableFactory create(
      AppModule module, Provider<PopularSchoolsInteractor> popularSchoolsInteractorProvider) {
    return new AppModule_PopularSchoolsObservableFactory(module, popularSchoolsInteractorProvider);
  }

  public static Observable<List<School>> proxyPopularSchoolsObservable(
      AppModule instance, PopularSchoolsInteractor popularSchoolsInteractor) {
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches the code being injected.
    return Preconditions.checkNotNull(
        instance.popularSchoolsObservable(popularSchoolsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
