/*
 * Sets the display action on a SavedComparisonsController from a provider. TabsComp.inject is what
 * triggers it in the controller's inject(). Each injection asks the provider again, so whether
 * instances are shared depends on the provider.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;

public final class SavedComparisonsController_MembersInjector implements MembersInjector<SavedComparisonsController> {
  private final Provider<Action1<Comparison>> displayComparisonProvider;

  public SavedComparisonsController_MembersInjector(Provider<Action1<Comparison>> displayComparisonProvider) {
    this.displayComparisonProvider = displayComparisonProvider;
  }

  public static MembersInjector<SavedComparisonsController> create(Provider<Action1<Comparison>> displayComparisonProvider) {
    return new SavedComparisonsController_MembersInjector(displayComparisonProvider);
  }

  @Override
  public void injectMembers(SavedComparisonsController instance) {
    // Reads the provider once for each injectMembers call.
    injectDisplayComparison(instance, displayComparisonProvider.get());
  }

  public static void injectDisplayComparison(
      SavedComparisonsController instance, Action1<Comparison> displayComparison) {
    // Writes the package-visible field directly.
    instance.displayComparison = displayComparison;
  }
}
