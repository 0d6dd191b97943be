/*
 * Assigns SelectSchoolController's viewModel field from a Dagger provider.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSchoolController_MembersInjector implements MembersInjector<SelectSchoolController> {
  private final Provider<SelectSchoolViewModel> viewModelProvider;

  public SelectSchoolController_MembersInjector(Provider<SelectSchoolViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectSchoolController> create(Provider<SelectSchoolViewModel> viewModelProvider) {
    return new SelectSchoolController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectSchoolController instance) {
    // Calls provider.get() once for each injection; scope decides whether instances repeat.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, so the field must stay non-private and this class must stay in the same
   * package.
   */
  public static void injectViewModel(SelectSchoolController instance, SelectSchoolViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
