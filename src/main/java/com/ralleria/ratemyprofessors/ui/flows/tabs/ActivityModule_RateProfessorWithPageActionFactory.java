/*
 * Supplies a RateProfessor by handing an AnalyticsModelInteractors from its provider to
 * ActivityModule.rateProfessorWithPageAction. get() goes through provideInstance to
 * proxyRateProfessorWithPageAction, which rejects a null return.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.AnalyticsModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.RateProfessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_RateProfessorWithPageActionFactory
    implements Factory<RateProfessor> {
  private final ActivityModule module;
  /**
   * Provider of the analytics interactors. It is held unread, so construction reads nothing.
   */
  private final Provider<AnalyticsModelInteractors> interactorsProvider;

  public ActivityModule_RateProfessorWithPageActionFactory(
      ActivityModule module, Provider<AnalyticsModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RateProfessor get() {
    return provideInstance(module, interactorsProvider);
  }

  public static RateProfessor provideInstance(
      ActivityModule module, Provider<AnalyticsModelInteractors> interactorsProvider) {
    // Reads the provider once per call and forwards its value unchanged.
    return proxyRateProfessorWithPageAction(module, interactorsProvider.get());
  }

  public static ActivityModule_RateProfessorWithPageActionFactory create(
      ActivityModule module, Provider<AnalyticsModelInteractors> interactorsProvider) {
    // Static alternative to the constructor, taking the same arguments and doing nothing else.
    return new ActivityModule_RateProfessorWithPageActionFactory(module, interactorsProvider);
  }

  public static RateProfessor proxyRateProfessorWithPageAction(
      ActivityModule instance, AnalyticsModelInteractors interactors) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.rateProfessorWithPageAction(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
