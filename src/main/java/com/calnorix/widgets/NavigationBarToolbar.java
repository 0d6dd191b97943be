/*
 * Adapts a Toolbar to the NavigationBar interface, and each setting method returns this for
 * chaining. Title, logo and custom view are mutually exclusive: setting any of them first runs
 * reset(), which hides the logo, blanks the title and subtitle, and removes the custom view.
 * Navigation and menu clicks are exposed as PublishRelay streams, which deliver only to
 * subscribers that are present when a click happens.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.PublishRelay;
import com.mtvn.RateMyProfessors.R;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

import rx.Observable;

/**
 * Navigation Bar implemented as a {@link Toolbar}.
 * <p/>
 * <b>Note</b>: This class is mutable and not thread-safe.
 */
public class NavigationBarToolbar implements NavigationBar, Toolbar.OnMenuItemClickListener {
    private final Toolbar toolbar;
    private final ImageView logoView;
    private final Context context;
    private final PublishRelay<MenuItem> menuItemRelay = PublishRelay.create();
    private final PublishRelay<Object> navigationClicksRelay = PublishRelay.create();
    /**
     * Created once so that getNavigationClicks can reinstall the same listener; it emits
     * None.INSTANCE for each click.
     */
    private final View.OnClickListener navigationClicksListener = v -> navigationClicksRelay.call(None.INSTANCE);
    /**
     * The last view passed to displayCustomView; the next reset removes it from the toolbar.
     */
    @Nullable private View customView = null;

    public NavigationBarToolbar(Toolbar toolbar) {
        context = toolbar.getContext();
        this.toolbar = toolbar;
        // The toolbar layout must contain a view with id toolbarLogoView, because the logo methods
        // use it without null checks.
        logoView = ButterKnife.findById(toolbar, R.id.toolbarLogoView);
    }

    @Override public NavigationBar setTitle(String title) {
        // reset() also clears the subtitle, so call setSubtitle after setTitle.
        reset();
        toolbar.setTitle(title);
        return this;
    }

    @Override public NavigationBar setTitle(@StringRes int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    @Override public NavigationBar setSubtitle(String subtitle) {
        toolbar.setSubtitle(subtitle);
        return this;
    }

    @Override public NavigationBar setLogo(Drawable logo) {
        reset();
        showLogo();
        logoView.setImageDrawable(logo);
        return this;
    }

    @Override public NavigationBar setLogo(@DrawableRes int logoRes) {
        return setLogo(ContextCompat.getDrawable(context, logoRes));
    }

    @Override public NavigationBar setNavigationIcon(@Nullable Drawable icon) {
        toolbar.setNavigationIcon(icon);
        return this;
    }

    @Override public NavigationBar setNavigationIcon(@DrawableRes int iconRes) {
        // 0 is not a valid resource id, so it clears the icon instead of being looked up.
        if (iconRes == 0) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(iconRes);
        }
        return this;
    }

    @Override public NavigationBar removeNavigationIcon() {
        return setNavigationIcon(null);
    }

    @Override public Observable<Object> getNavigationClicks() {
        // The Toolbar holds one navigation listener, so this replaces any back handler from
        // showBackForController, and calling that method later cuts this stream off.
        toolbar.setNavigationOnClickListener(navigationClicksListener);
        return navigationClicksRelay;
    }

    @Override public NavigationBar showBackForController(Controller controller) {
        setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Held weakly so the toolbar's listener does not keep the router reachable; once the
        // router is gone, clicks do nothing.
        WeakReference<Router> routerRef = new WeakReference<>(controller.getRouter());
        toolbar.setNavigationOnClickListener(v -> {
            Router router = routerRef.get();
            if (router != null) router.popCurrentController();
        });
        return this;
    }

    @Override public ViewGroup getRootView() {
        return toolbar;
    }

    @Override public NavigationBar displayCustomView(View customView) {
        // Removes any earlier custom view before adding this one, so this method leaves at most
        // one custom view in place.
        reset();
        toolbar.addView(customView);
        this.customView = customView;
        return this;
    }

    @Override public NavigationBar setVisibile(boolean visible) {
        Views.gone(toolbar, !visible);
        return this;
    }

    @Override public NavigationBar setMenu(@MenuRes int menuRes) {
        // inflateMenu appends items, so clearing first keeps repeated calls from stacking menus.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(this);
        return this;
    }

    @Override public Observable<MenuItem> getMenuItemClicks() {
        return menuItemRelay;
    }

    @Override public Observable<MenuItem> getMenuItemClicks(int menuItemId) {
        // Filters the shared relay, so each id-specific stream sees only clicks on that item.
        return getMenuItemClicks().filter(item -> item.getItemId() == menuItemId);
    }

    @Override public NavigationBar removeMenu() {
        // The click listener installed by setMenu stays in place.
        toolbar.getMenu().clear();
        return this;
    }

    /**
     * Reset to blank state.
     */
    private void reset() {
        hideLogo();
        hideTitles();
        removeCustomView();
    }

    private void hideLogo() {
        // Visibility is only written when it actually changes.
        if (logoView.getVisibility() == View.GONE) return;
        logoView.setVisibility(View.GONE);
    }

    private void showLogo() {
        if (logoView.getVisibility() == View.VISIBLE) return;
        logoView.setVisibility(View.VISIBLE);
    }

    private void hideTitles() {
        toolbar.setTitle("");
        toolbar.setSubtitle("");
    }

    private void removeCustomView() {
        if (customView != null) {
            toolbar.removeView(customView);
        }
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        menuItemRelay.call(item);
        // Returning true marks the click as handled.
        return true;
    }
}
