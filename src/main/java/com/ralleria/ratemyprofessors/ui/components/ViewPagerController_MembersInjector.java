/*
 * Dagger MembersInjector for ViewPagerController. Each injectMembers call takes one value from
 * each provider and writes it straight into the controller's package-private navBar and tabLayout
 * fields, which is why it lives in the controller's package.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.design.widget.TabLayout;

import com.calnorix.infrastructure.NavigationBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerController_MembersInjector
        implements MembersInjector<ViewPagerController> {
        private final Provider<NavigationBar> navBarProvider;
        private final Provider<TabLayout> tabLayoutProvider;

        public ViewPagerController_MembersInjector(Provider<NavigationBar> navBarProvider, Provider<TabLayout> tabLayoutProvider) {
                this.navBarProvider = navBarProvider;
                this.tabLayoutProvider = tabLayoutProvider;
        }

        public static MembersInjector<ViewPagerController> create(Provider<NavigationBar> navBarProvider, Provider<TabLayout> tabLayoutProvider) {
                return new ViewPagerController_MembersInjector(navBarProvider, tabLayoutProvider);
        }

        @Override
        public void injectMembers(ViewPagerController instance) {
                injectNavBar(instance, navBarProvider.get());
                injectTabLayout(instance, tabLayoutProvider.get());
        }

        /**
         * The static setters let a single field be injected without building an injector.
         */
        public static void injectNavBar(ViewPagerController instance, NavigationBar navBar) {
                instance.navBar = navBar;
        }

        public static void injectTabLayout(ViewPagerController instance, TabLayout tabLayout) {
                instance.tabLayout = tabLayout;
        }
}
