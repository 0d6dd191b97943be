/*
 * Fills the view model and alert presenter of a ProfileAllDepartmentsController by writing its
 * package-private fields, taking one value from each provider per injectMembers call; the view
 * model is set first.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.pages.ProfileAllDepartmentsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAllDepartmentsController_MembersInjector
    implements MembersInjector<ProfileAllDepartmentsController> {

  private final Provider<ProfileAllDepartmentsViewModel> viewModelProvider;

  private final Provider<AlertPresenter> alertPresenterProvider;

  public ProfileAllDepartmentsController_MembersInjector(
      Provider<ProfileAllDepartmentsViewModel> viewModelProvider,
      Provider<AlertPresenter> alertPresenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.alertPresenterProvider = alertPresenterProvider;
  }

  /**
   * create and the constructor only keep the providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<ProfileAllDepartmentsController> create(
      Provider<ProfileAllDepartmentsViewModel> viewModelProvider,
      Provider<AlertPresenter> alertPresenterProvider) {
    return new ProfileAllDepartmentsController_MembersInjector(viewModelProvider,
        alertPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileAllDepartmentsController instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAlertPresenter(instance, alertPresenterProvider.get());
  }

  /**
   * The public static setters let a caller assign one field with a value it already holds, without
   * the providers.
   */
  public static void injectViewModel(
      ProfileAllDepartmentsController instance,
      ProfileAllDepartmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAlertPresenter(
      ProfileAllDepartmentsController instance,
      AlertPresenter alertPresenter) {
    instance.alertPresenter = alertPresenter;
  }
}
