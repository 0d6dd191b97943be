/*
 * Supplies an Action1 that accepts Professor or any supertype. ActivityModule.rateProfessorAction
 * builds it from an RxMutableValue of Professor taken from a provider, and get() runs through
 * provideInstance to proxyRateProfessorAction, which rejects null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action1;

public final class ActivityModule_RateProfessorActionFactory
    implements Factory<Action1<? super Professor>> {
  private final ActivityModule module;
  /**
   * Provider of the value the returned action is built from. It is read once per get() call.
   */
  private final Provider<RxMutableValue<Professor>> rateProfessorValueProvider;

  public ActivityModule_RateProfessorActionFactory(
      ActivityModule module, Provider<RxMutableValue<Professor>> rateProfessorValueProvider) {
    this.module = module;
    this.rateProfessorValueProvider = rateProfessorValueProvider;
  }

  @Override
  public Action1<? super Professor> get() {
    return provideInstance(module, rateProfessorValueProvider);
  }

  public static Action1<? super Professor> provideInstance(
      ActivityModule module, Provider<RxMutableValue<Professor>> rateProfessorValueProvider) {
    // Reads the value and passes it on; the factory itself never invokes the action.
    return proxyRateProfessorAction(module, rateProfessorValueProvider.get());
  }

  public static ActivityModule_RateProfessorActionFactory create(
      ActivityModule module, Provider<RxMutableValue<Professor>> rateProfessorValueProvider) {
    return new ActivityModule_RateProfessorActionFactory(module, rateProfessorValueProvider);
  }

  public static Action1<? super Professor> proxyRateProfessorAction(
      ActivityModule instance, RxMutableValue<Professor> rateProfessorValue) {
    // checkNotNull raises NullPointerException with this message on a null module result.
    return Preconditions.checkNotNull(
        instance.rateProfessorAction(rateProfessorValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
