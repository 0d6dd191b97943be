/*
 * Injects the navigation bar and tab layout into a MeTabController, drawing one value from each
 * provider per injectMembers call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.design.widget.TabLayout;

import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeTabController_MembersInjector implements
    MembersInjector<MeTabController> {

  private final Provider<NavigationBar> navBarProvider;

  private final Provider<TabLayout> tabLayoutProvider;

  public MeTabController_MembersInjector(Provider<NavigationBar> navBarProvider,
      Provider<TabLayout> tabLayoutProvider) {
    this.navBarProvider = navBarProvider;
    this.tabLayoutProvider = tabLayoutProvider;
  }

  public static MembersInjector<MeTabController> create(
      Provider<NavigationBar> navBarProvider,
      Provider<TabLayout> tabLayoutProvider) {
    return new MeTabController_MembersInjector(navBarProvider, tabLayoutProvider);
  }

  @Override
  public void injectMembers(MeTabController instance) {
    // Both fields are set through ViewPagerController's injector helpers rather than by direct
    // field writes here; the navigation bar is set before the tab layout.
    ViewPagerController_MembersInjector.injectNavBar(instance, navBarProvider.get());
    ViewPagerController_MembersInjector.injectTabLayout(instance, tabLayoutProvider.get());
  }
}
