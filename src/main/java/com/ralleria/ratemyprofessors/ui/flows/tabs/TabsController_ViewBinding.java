/*
 * Binds TabsController's view fields to the views found by id in its inflated layout and clears
 * them again on unbind. The constructor fails at once if a listed id is missing or has another
 * view type, and unbind may run only once per binding.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;
import com.ralleria.ratemyprofessors.R;

public class TabsController_ViewBinding implements Unbinder {
  private TabsController target;

  @UiThread
  public TabsController_ViewBinding(TabsController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is absent or of the wrong
    // type.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", ViewGroup.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.overlayContainer, "field 'overlayContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabsContentContainer = Utils.findRequiredViewAsType(source, R.id.tabsContentContainer, "field 'tabsContentContainer'", ViewGroup.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsController target = this.target;
    // A second unbind throws; target is cleared first so this binding keeps no reference to the
    // controller afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the controller lets go of its views; code reading them after
    // unbind sees null.
    target.appBar = null;
    target.coordinator = null;
    target.overlayContainer = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.tabsContentContainer = null;
    target.bottomBar = null;
    target.bottomSheet = null;
  }
}
