/*
 * Builds TabsViewModel instances for injection from six providers, one per constructor argument.
 * get and provideInstance call each provider's get in constructor order and pass the results to a
 * new TabsViewModel, so every call constructs a fresh view model. create wraps the providers in a
 * factory. newTabsViewModel takes values that are already resolved.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxBus;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.values.IsValidUserRxValue;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class TabsViewModel_Factory implements Factory<TabsViewModel> {
  /**
   * Despite the name, this yields the IsValidUserRxValue holder; TabsViewModel calls asObservable
   * on it itself.
   */
  private final Provider<IsValidUserRxValue> isValidUserObservableProvider;

  /**
   * Feeds the constructor argument marked ProfToRateObservable.
   */
  private final Provider<Observable<Professor>> profToRateObservableProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Logout> logoutInteractorProvider;

  /**
   * Typed only as an Observable of Void. The constructor marks this argument with UserDepartments,
   * which is what sets it apart from other streams of the same type.
   */
  private final Provider<Observable<Void>> monitorAndUpdateSavedDepartmentsFromRemoteProvider;

  /**
   * Feeds the constructor argument marked Persisted and UserScope.
   */
  private final Provider<Observable<List<Professor>>> watchPersistedSavedProfessorsProvider;

  public TabsViewModel_Factory(
      Provider<IsValidUserRxValue> isValidUserObservableProvider,
      Provider<Observable<Professor>> profToRateObservableProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Logout> logoutInteractorProvider,
      Provider<Observable<Void>> monitorAndUpdateSavedDepartmentsFromRemoteProvider,
      Provider<Observable<List<Professor>>> watchPersistedSavedProfessorsProvider) {
    this.isValidUserObservableProvider = isValidUserObservableProvider;
    this.profToRateObservableProvider = profToRateObservableProvider;
    this.rxBusProvider = rxBusProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.monitorAndUpdateSavedDepartmentsFromRemoteProvider =
        monitorAndUpdateSavedDepartmentsFromRemoteProvider;
    this.watchPersistedSavedProfessorsProvider = watchPersistedSavedProfessorsProvider;
  }

  @Override
  public TabsViewModel get() {
    // Delegates to the static provideInstance, so the instance path and the static path build view
    // models the same way.
    return provideInstance(
        isValidUserObservableProvider,
        profToRateObservableProvider,
        rxBusProvider,
        logoutInteractorProvider,
        monitorAndUpdateSavedDepartmentsFromRemoteProvider,
        watchPersistedSavedProfessorsProvider);
  }

  /**
   * Every provider is read on each call, so nothing is cached here between the view models this
   * method builds.
   */
  public static TabsViewModel provideInstance(
      Provider<IsValidUserRxValue> isValidUserObservableProvider,
      Provider<Observable<Professor>> profToRateObservableProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Logout> logoutInteractorProvider,
      Provider<Observable<Void>> monitorAndUpdateSavedDepartmentsFromRemoteProvider,
      Provider<Observable<List<Professor>>> watchPersistedSavedProfessorsProvider) {
    return new TabsViewModel(
        isValidUserObservableProvider.get(),
        profToRateObservableProvider.get(),
        rxBusProvider.get(),
        logoutInteractorProvider.get(),
        monitorAndUpdateSavedDepartmentsFromRemoteProvider.get(),
        watchPersistedSavedProfessorsProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public static TabsViewModel_Factory create(
      Provider<IsValidUserRxValue> isValidUserObservableProvider,
      Provider<Observable<Professor>> profToRateObservableProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Logout> logoutInteractorProvider,
      Provider<Observable<Void>> monitorAndUpdateSavedDepartmentsFromRemoteProvider,
      Provider<Observable<List<Professor>>> watchPersistedSavedProfessorsProvider) {
    return new TabsViewModel_Factory(
        isValidUserObservableProvider,
        profToRateObservableProvider,
        rxBusProvider,
        logoutInteractorProvider,
        monitorAndUpdateSavedDepartmentsFromRemoteProvider,
        watchPersistedSavedProfessorsProvider);
  }

  /**
   * Uses no providers; the arguments go straight to the constructor in the same order.
   */
  public static TabsViewModel newTabsViewModel(
      IsValidUserRxValue isValidUserRxValue,
      Observable<Professor> profToRateObservable,
      RxBus rxBus,
      Logout logoutInteractor,
      Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote,
      Observable<List<Professor>> watchPersistedSavedProfessors) {
    return new TabsViewModel(
        isValidUserRxValue,
        profToRateObservable,
        rxBus,
        logoutInteractor,
        monitorAndUpdateSavedDepartmentsFromRemote,
        watchPersistedSavedProfessors);
  }
}
