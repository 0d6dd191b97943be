/*
 * Fills the injected depSelViewModel field of a DepartmentsCard as Dagger's MembersInjector. The
 * card reaches this through its Injector.inject before it uses the view model. The provider is
 * kept and read on each injectMembers call, so every card gets whatever the provider returns at
 * that time.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentsCard_MembersInjector implements MembersInjector<DepartmentsCard> {
  private final Provider<DepartmentSelectionViewModel> depSelViewModelProvider;

  public DepartmentsCard_MembersInjector(
      Provider<DepartmentSelectionViewModel> depSelViewModelProvider) {
    this.depSelViewModelProvider = depSelViewModelProvider;
  }

  public static MembersInjector<DepartmentsCard> create(
      Provider<DepartmentSelectionViewModel> depSelViewModelProvider) {
    return new DepartmentsCard_MembersInjector(depSelViewModelProvider);
  }

  @Override
  public void injectMembers(DepartmentsCard instance) {
    injectDepSelViewModel(instance, depSelViewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, so the card needs no setter. It can also be called
   * on its own with a chosen view model.
   */
  public static void injectDepSelViewModel(
      DepartmentsCard instance, DepartmentSelectionViewModel depSelViewModel) {
    instance.depSelViewModel = depSelViewModel;
  }
}
