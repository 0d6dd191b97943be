/*
 * Hands Dagger the selected-professor Observable by delegating to
 * ActivityModule.selectedProfessorObservable. get() goes through provideInstance, which asks
 * profToViewValueProvider for an RxMutableValue<Professor> and passes it to
 * proxySelectedProfessorObservable. That method calls the module and throws a NullPointerException
 * with the fixed message if the module returns null. create builds the factory from the same two
 * inputs, so the module and provider stay fixed for the factory's lifetime.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_SelectedProfessorObservableFactory implements Factory<Observable<Professor>> {
  private final ActivityModule module;
  private final Provider<RxMutableValue<Professor>> profToViewValueProvider;

  public ActivityModule_SelectedProfessorObservableFactory(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToViewValueProvider) {
    this.module = module;
    this.profToViewValueProvider = profToViewValueProvider;
  }

  @Override
  public Observable<Professor> get() {
    return provideInstance(module, profToViewValueProvider);
  }

  public static Observable<Professor> provideInstance(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToViewValueProvider) {
    // The provider is asked anew on every call, and nothing here caches either the RxMutableValue
    // or the resulting Observable.
    return proxySelectedProfessorObservable(module, profToViewValueProvider.get());
  }

  public static ActivityModule_SelectedProfessorObservableFactory create(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToViewValueProvider) {
    return new ActivityModule_SelectedProfessorObservableFactory(module, profToViewValueProvider);
  }

  public static Observable<Professor> proxySelectedProfessorObservable(
      ActivityModule instance, RxMutableValue<Professor> profToViewValue) {
    return Preconditions.checkNotNull(
        instance.selectedProfessorObservable(profToViewValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
