/*
 * Base for controllers that show a ViewPager of child controllers and use a TabLayout and
 * NavigationBar injected from the TabsComp component. Once views are bound, the subclass supplies
 * a ControllerPagerAdapter, which is set on the pager. On attach, the tab layout is linked to this
 * pager and the tab layout and nav bar visibility flags are set, and onDetach reverses each of
 * these steps. Re-selecting the hosting tab is forwarded to the page currently shown. onViewsBound
 * must run before onAttach and before any re-selection, since both use the pager and its adapter.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.ControllerPagerAdapter;
import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class ViewPagerController extends BaseController implements Tab {
    @Inject NavigationBar navBar;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @Inject TabLayout tabLayout;
    private ControllerPagerAdapter pagerAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.view_pager;
    }

    @Override
    public void inject() {
        // Fills navBar and tabLayout; this must happen before onAttach, which uses both.
        Deps.with(this, TabsComp.class).inject(this);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
        Timber.d("onViewsBound() called");
        // A new adapter is requested each time views are bound, and it replaces the previous one.
        pagerAdapter = getControllerPagerAdapter();
        pagerAdapter.setToViewPager(viewPager);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        Timber.d("onAttach() called with: view = [" + view + "]");
        super.onAttach(view);
        tabLayout.setupWithViewPager(viewPager);
        Views.gone(tabLayout, false);
        navBar.setVisibile(false);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        Timber.d("onDetach() called with: view = [" + view + "]");
        super.onDetach(view);
        Views.gone(tabLayout, true);
        // Unlinks the injected TabLayout so it no longer follows a pager whose view has been
        // detached.
        tabLayout.setupWithViewPager(null);
        navBar.setVisibile(true);
    }

    @Override
    public void onTabReSelected() {
        Timber.d("onTabReSelected() called");
        // Requires onViewsBound to have run first, because pagerAdapter is null until then. The
        // visible page is the adapter's existing controller. Pages that are not a Tab ignore
        // re-selection.
        int currentItem = viewPager.getCurrentItem();
        Controller item = pagerAdapter.getController(currentItem);
        if (item instanceof Tab) {
            Tab tab = (Tab) item;
            tab.onTabReSelected();
        }
    }

    public abstract ControllerPagerAdapter getControllerPagerAdapter();

}
