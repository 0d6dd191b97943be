/*
 * Builds SchoolsViewModel instances for dependency injection from three providers, one per
 * constructor argument. get() fetches each dependency from its provider at call time and
 * constructs a new view model, so any reuse comes from how the factory is scoped, not from this
 * code. The static helpers let callers build either a factory or a view model directly without an
 * instance.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import com.ralleria.ratemyprofessors.domain.interactors.SearchSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class SchoolsViewModel_Factory implements Factory<SchoolsViewModel> {
  /**
   * Providers are stored, not their values, so each get() reads them afresh.
   */
  private final Provider<Observable<List<School>>> popularSchoolsObservableProvider;
  private final Provider<SearchSchoolsInteractor> searchSchoolsInteractorProvider;
  private final Provider<AlertPresenter> alertPresenterProvider;

  public SchoolsViewModel_Factory(
      Provider<Observable<List<School>>> popularSchoolsObservableProvider,
      Provider<SearchSchoolsInteractor> searchSchoolsInteractorProvider,
      Provider<AlertPresenter> alertPresenterProvider) {
    this.popularSchoolsObservableProvider = popularSchoolsObservableProvider;
    this.searchSchoolsInteractorProvider = searchSchoolsInteractorProvider;
    this.alertPresenterProvider = alertPresenterProvider;
  }

  @Override
  public SchoolsViewModel get() {
    // Returns a new view model on every call.
    return provideInstance(popularSchoolsObservableProvider, searchSchoolsInteractorProvider, alertPresenterProvider);
  }

  /**
   * Each provider's get() is called once per construction, in constructor argument order.
   */
  public static SchoolsViewModel provideInstance(Provider<Observable<List<School>>> popularSchoolsObservableProvider, Provider<SearchSchoolsInteractor> searchSchoolsInteractorProvider, Provider<AlertPresenter> alertPresenterProvider) {
    return new SchoolsViewModel(popularSchoolsObservableProvider.get(), searchSchoolsInteractorProvider.get(), alertPresenterProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static SchoolsViewModel_Factory create(Provider<Observable<List<School>>> popularSchoolsObservableProvider, Provider<SearchSchoolsInteractor> searchSchoolsInteractorProvider, Provider<AlertPresenter> alertPresenterProvider) {
    return new SchoolsViewModel_Factory(popularSchoolsObservableProvider, searchSchoolsInteractorProvider, alertPresenterProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies.
   */
  public static SchoolsViewModel newSchoolsViewModel(Observable<List<School>> popularSchoolsObservable, SearchSchoolsInteractor searchSchoolsInteractor, AlertPresenter alertPresenter) {
    return new SchoolsViewModel(popularSchoolsObservable, searchSchoolsInteractor, alertPresenter);
  }
}
