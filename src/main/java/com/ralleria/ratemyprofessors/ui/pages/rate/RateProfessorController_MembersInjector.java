/*
 * Fills RateProfessorController's alertPresenter field from a Provider. Each injectMembers call
 * takes one value from the Provider's get().
 */
package com.ralleria.ratemyprofessors.ui.pages.rate;

import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateProfessorController_MembersInjector implements MembersInjector<RateProfessorController> {
  private final Provider<AlertPresenter> alertPresenterProvider;

  public RateProfessorController_MembersInjector(Provider<AlertPresenter> alertPresenterProvider) {
    this.alertPresenterProvider = alertPresenterProvider;
  }

  public static MembersInjector<RateProfessorController> create(
      Provider<AlertPresenter> alertPresenterProvider) {
      return new RateProfessorController_MembersInjector(alertPresenterProvider);
  }

  @Override
  public void injectMembers(RateProfessorController instance) {
    // Direct field assignment works only because alertPresenter is package-private and this class
    // is in the same package.
    injectAlertPresenter(instance, alertPresenterProvider.get());
  }

  public static void injectAlertPresenter(RateProfessorController instance, AlertPresenter alertPresenter) {
    instance.alertPresenter = alertPresenter;
  }
}
