/*
 * Injects a SavedController with a navigation bar and a tab layout. These are fields declared on
 * ViewPagerController, so this injector passes each value to that class's static inject methods
 * rather than writing fields itself. Each injectMembers call reads both providers once.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.support.design.widget.TabLayout;

import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedController_MembersInjector implements MembersInjector<SavedController> {
  private final Provider<NavigationBar> navBarProvider;

  private final Provider<TabLayout> tabLayoutProvider;

  public SavedController_MembersInjector(
      Provider<NavigationBar> navBarProvider, Provider<TabLayout> tabLayoutProvider) {
    this.navBarProvider = navBarProvider;
    this.tabLayoutProvider = tabLayoutProvider;
  }

  public static MembersInjector<SavedController> create(
      Provider<NavigationBar> navBarProvider, Provider<TabLayout> tabLayoutProvider) {
    return new SavedController_MembersInjector(navBarProvider, tabLayoutProvider);
  }

  @Override
  public void injectMembers(SavedController instance) {
    // Nav bar first, then tab layout; each provider is called once for each injection.
    ViewPagerController_MembersInjector.injectNavBar(instance, navBarProvider.get());
    ViewPagerController_MembersInjector.injectTabLayout(instance, tabLayoutProvider.get());
  }
}
