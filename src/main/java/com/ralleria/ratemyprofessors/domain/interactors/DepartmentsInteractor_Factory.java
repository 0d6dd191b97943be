/*
 * Dagger factory that builds DepartmentsInteractor instances from four providers. get() resolves
 * every provider on each call and constructs a new interactor, so the factory keeps no instance
 * itself. create only wraps the providers, and newDepartmentsInteractor builds directly from
 * already resolved values.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.RmpApi;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DepartmentsInteractor_Factory implements Factory<DepartmentsInteractor> {
  /**
   * Providers are held unresolved and are only queried inside provideInstance, so their values are
   * fetched at each get().
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<RmpApi> apiProvider;

  private final Provider<ErrorResultMapper> errorResultMapperProvider;

  public DepartmentsInteractor_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<RmpApi> apiProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.apiProvider = apiProvider;
    this.errorResultMapperProvider = errorResultMapperProvider;
  }

  @Override
  public DepartmentsInteractor get() {
    return provideInstance(executionSchedulerProvider, postExecutionSchedulerProvider, apiProvider, errorResultMapperProvider);
  }

  /**
   * Calls get() on each of the four providers in constructor order. Both scheduler providers share
   * the Scheduler type and are told apart here only by position, so they must supply the execution
   * and post-execution schedulers respectively.
   */
  public static DepartmentsInteractor provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<RmpApi> apiProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider) {
    return new DepartmentsInteractor(executionSchedulerProvider.get(), postExecutionSchedulerProvider.get(), apiProvider.get(), errorResultMapperProvider.get());
  }

  public static DepartmentsInteractor_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<RmpApi> apiProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider) {
    return new DepartmentsInteractor_Factory(executionSchedulerProvider, postExecutionSchedulerProvider, apiProvider, errorResultMapperProvider);
  }

  /**
   * Bypasses providers entirely, for callers already holding the four dependencies.
   */
  public static DepartmentsInteractor newDepartmentsInteractor(
      Scheduler executionScheduler,
      Scheduler postExecutionScheduler,
      RmpApi api,
      ErrorResultMapper errorResultMapper) {
    return new DepartmentsInteractor(executionScheduler, postExecutionScheduler, api, errorResultMapper);
  }
}
