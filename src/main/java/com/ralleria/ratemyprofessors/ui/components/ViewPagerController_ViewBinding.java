/*
 * Looks up the ViewPager with id viewPager under the given source view and stores it in the
 * controller's viewPager field. unbind() clears both that field and the stored target.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

/**
 * Binding for ViewPagerController, also used for its subclasses (SavedController, MeTabController),
 * which bind nothing of their own.
 */
public class ViewPagerController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which then refuses to run again.
   */
  private ViewPagerController target;

  @UiThread
  public ViewPagerController_ViewBinding(ViewPagerController target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its field, so a later unbind() sees null and throws.
    this.target = null;

    target.viewPager = null;
  }
}
