/*
 * Fills ChangePasswordController's AlertView field from a Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectAlertView, which writes the
 * field directly.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.ralleria.ratemyprofessors.ui.components.AlertView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordController_MembersInjector
    implements MembersInjector<ChangePasswordController> {
  private final Provider<AlertView> alertViewProvider;

  public ChangePasswordController_MembersInjector(Provider<AlertView> alertViewProvider) {
    this.alertViewProvider = alertViewProvider;
  }

  public static MembersInjector<ChangePasswordController> create(
      Provider<AlertView> alertViewProvider) {
    return new ChangePasswordController_MembersInjector(alertViewProvider);
  }

  @Override
  public void injectMembers(ChangePasswordController instance) {
    injectAlertView(instance, alertViewProvider.get());
  }

  /**
   * Static, so a caller that already holds an AlertView can set the field without a Provider.
   */
  public static void injectAlertView(ChangePasswordController instance, AlertView alertView) {
    instance.alertView = alertView;
  }
}
