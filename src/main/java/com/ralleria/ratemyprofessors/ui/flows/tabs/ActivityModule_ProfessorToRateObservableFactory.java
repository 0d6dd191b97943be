/*
 * Supplies an Observable of Professor from ActivityModule.professorToRateObservable, feeding it
 * the RxMutableValue of Professor obtained from a provider. get(), provideInstance and
 * proxyProfessorToRateObservable form the chain, and the last step rejects null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_ProfessorToRateObservableFactory
    implements Factory<Observable<Professor>> {
  private final ActivityModule module;
  /**
   * Provider of the professor value. It is only asked for a value inside provideInstance.
   */
  private final Provider<RxMutableValue<Professor>> profToRateValueProvider;

  public ActivityModule_ProfessorToRateObservableFactory(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToRateValueProvider) {
    this.module = module;
    this.profToRateValueProvider = profToRateValueProvider;
  }

  @Override
  public Observable<Professor> get() {
    return provideInstance(module, profToRateValueProvider);
  }

  public static Observable<Professor> provideInstance(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToRateValueProvider) {
    return proxyProfessorToRateObservable(module, profToRateValueProvider.get());
  }

  public static ActivityModule_ProfessorToRateObservableFactory create(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToRateValueProvider) {
    // Static construction path equivalent to the constructor; no provider is read here.
    return new ActivityModule_ProfessorToRateObservableFactory(module, profToRateValueProvider);
  }

  public static Observable<Professor> proxyProfessorToRateObservable(
      ActivityModule instance, RxMutableValue<Professor> profToRateValue) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.professorToRateObservable(profToRateValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
