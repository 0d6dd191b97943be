/*
 * Supplies an Observable of Professor built by ActivityModule.professorToRateObservableCached from
 * an RxMutableValue of Professor taken from a provider. get() delegates to the static
 * provideInstance, which reads the provider and calls proxyProfessorToRateObservableCached, where
 * a null result is rejected.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_ProfessorToRateObservableCachedFactory
    implements Factory<Observable<Professor>> {
  private final ActivityModule module;
  /**
   * Provider of the mutable professor value the module works from. It is held unread until get()
   * runs.
   */
  private final Provider<RxMutableValue<Professor>> professorRxMutableValueProvider;

  public ActivityModule_ProfessorToRateObservableCachedFactory(
      ActivityModule module,
      Provider<RxMutableValue<Professor>> professorRxMutableValueProvider) {
    this.module = module;
    this.professorRxMutableValueProvider = professorRxMutableValueProvider;
  }

  @Override
  public Observable<Professor> get() {
    return provideInstance(module, professorRxMutableValueProvider);
  }

  public static Observable<Professor> provideInstance(
      ActivityModule module,
      Provider<RxMutableValue<Professor>> professorRxMutableValueProvider) {
    // Reads the provider once per call and hands the value straight to the proxy. Two get() calls
    // may see different value objects if the provider does not share one.
    return proxyProfessorToRateObservableCached(module, professorRxMutableValueProvider.get());
  }

  public static ActivityModule_ProfessorToRateObservableCachedFactory create(
      ActivityModule module,
      Provider<RxMutableValue<Professor>> professorRxMutableValueProvider) {
    return new ActivityModule_ProfessorToRateObservableCachedFactory(
        module, professorRxMutableValueProvider);
  }

  public static Observable<Professor> proxyProfessorToRateObservableCached(
      ActivityModule instance, RxMutableValue<Professor> professorRxMutableValue) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.professorToRateObservableCached(professorRxMutableValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
