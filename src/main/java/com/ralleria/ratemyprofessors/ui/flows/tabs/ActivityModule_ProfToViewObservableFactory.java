/*
 * Supplies an Observable of Professor by taking the RxMutableValue from its provider and passing
 * it to ActivityModule.profToViewObservable. get() goes through provideInstance to
 * proxyProfToViewObservable, which rejects a null result.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_ProfToViewObservableFactory
    implements Factory<Observable<Professor>> {
  private final ActivityModule module;
  /**
   * Source of the mutable professor value. It is read once per get() call, not at construction.
   */
  private final Provider<RxMutableValue<Professor>> profToViewValueProvider;

  public ActivityModule_ProfToViewObservableFactory(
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
    // The provider is read here on each call, so the Observable is built from whatever value
    // object the provider returns at that moment.
    return proxyProfToViewObservable(module, profToViewValueProvider.get());
  }

  public static ActivityModule_ProfToViewObservableFactory create(
      ActivityModule module, Provider<RxMutableValue<Professor>> profToViewValueProvider) {
    return new ActivityModule_ProfToViewObservableFactory(module, profToViewValueProvider);
  }

  public static Observable<Professor> proxyProfToViewObservable(
      ActivityModule instance, RxMutableValue<Professor> profToViewValue) {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.profToViewObservable(profToViewValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
