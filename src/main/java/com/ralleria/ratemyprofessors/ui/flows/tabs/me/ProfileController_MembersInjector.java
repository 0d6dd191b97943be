/*
 * Fills the three @Inject fields of a ProfileController from Dagger providers. injectMembers reads
 * each provider once per call and writes the result straight into the controller's package-private
 * fields. Those fields therefore cannot be private, and this class must stay in the same package.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.design.widget.AppBarLayout;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action2;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  private final Provider<Action2<Controller, Controller>> displayControllerProvider;

  private final Provider<DisplayOverlay> displayOverlayProvider;

  private final Provider<AppBarLayout> appBarLayoutProvider;

  public ProfileController_MembersInjector(
      Provider<Action2<Controller, Controller>> displayControllerProvider,
      Provider<DisplayOverlay> displayOverlayProvider,
      Provider<AppBarLayout> appBarLayoutProvider) {
    this.displayControllerProvider = displayControllerProvider;
    this.displayOverlayProvider = displayOverlayProvider;
    this.appBarLayoutProvider = appBarLayoutProvider;
  }

  public static MembersInjector<ProfileController> create(
      Provider<Action2<Controller, Controller>> displayControllerProvider,
      Provider<DisplayOverlay> displayOverlayProvider,
      Provider<AppBarLayout> appBarLayoutProvider) {
    return new ProfileController_MembersInjector(
        displayControllerProvider, displayOverlayProvider, appBarLayoutProvider);
  }

  /**
   * Fields are set in a fixed order: displayController, displayOverlay, appBarLayout. Whether
   * get() returns a shared or a fresh instance depends on each provider.
   */
  @Override
  public void injectMembers(ProfileController instance) {
    injectDisplayController(instance, displayControllerProvider.get());
    injectDisplayOverlay(instance, displayOverlayProvider.get());
    injectAppBarLayout(instance, appBarLayoutProvider.get());
  }

  /**
   * The static setters also allow a single field to be injected on its own. injectMembers simply
   * calls them in turn.
   */
  public static void injectDisplayController(ProfileController instance,
      Action2<Controller, Controller> displayController) {
    instance.displayController = displayController;
  }

  public static void injectDisplayOverlay(ProfileController instance,
      DisplayOverlay displayOverlay) {
    instance.displayOverlay = displayOverlay;
  }

  public static void injectAppBarLayout(ProfileController instance, AppBarLayout appBarLayout) {
    instance.appBarLayout = appBarLayout;
  }
}
