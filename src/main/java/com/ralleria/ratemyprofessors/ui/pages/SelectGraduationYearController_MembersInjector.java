/*
 * Assigns SelectGraduationYearController's viewModel field from a Dagger provider.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGraduationYearController_MembersInjector implements MembersInjector<SelectGraduationYearController> {
  private final Provider<SelectGraduationYearViewModel> viewModelProvider;

  public SelectGraduationYearController_MembersInjector(Provider<SelectGraduationYearViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectGraduationYearController> create(Provider<SelectGraduationYearViewModel> viewModelProvider) {
    return new SelectGraduationYearController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectGraduationYearController instance) {
    // Calls provider.get() once per injection; whether the same instance comes back depends on the
    // provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the controller's package
   * and the field must not become private.
   */
  public static void injectViewModel(SelectGraduationYearController instance, SelectGraduationYearViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
