/*
 * Controls a navigation bar: its icon, logo, title, subtitle, visibility and menu, back handling
 * for a Conductor Controller, and a custom view. Every setter returns the NavigationBar, so calls
 * can be chained. Navigation clicks and menu clicks are exposed as Observables.
 */
package com.calnorix.infrastructure;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;

import rx.Observable;

public interface NavigationBar {

    NavigationBar setNavigationIcon(@DrawableRes int navigationIconRes);

    NavigationBar setNavigationIcon(Drawable navigationIcon);

    NavigationBar setLogo(@DrawableRes int logoRes);

    NavigationBar setLogo(Drawable logo);

    NavigationBar setTitle(@StringRes int titleRes);

    NavigationBar setTitle(String title);

    NavigationBar setSubtitle(String subtitle);

    NavigationBar setVisibile(boolean visibility);

    NavigationBar setMenu(@MenuRes int menuRes);

    NavigationBar removeNavigationIcon();

    NavigationBar removeMenu();

    NavigationBar showBackForController(Controller controller);

    NavigationBar displayCustomView(View view);

    /**
     * One overload takes a menu item id and the other takes none.
     */
    Observable<MenuItem> getMenuItemClicks(@IdRes int menuItemId);

    Observable<Object> getNavigationClicks();

    Observable<MenuItem> getMenuItemClicks();

    /**
     * Advanced APIs
     **/
    ViewGroup getRootView();
}
