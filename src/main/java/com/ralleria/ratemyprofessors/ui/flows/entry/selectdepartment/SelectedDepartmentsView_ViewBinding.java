/*
 * Loads the tick drawable into SelectedDepartmentsView from resources with ContextCompat. Every
 * constructor funnels into the one taking a Context. unbind is empty because only a resource is
 * bound, no child views.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.ralleria.ratemyprofessors.R;

public class SelectedDepartmentsView_ViewBinding implements Unbinder {

  @UiThread
  public SelectedDepartmentsView_ViewBinding(SelectedDepartmentsView target) {
    this(target, target.getContext());
  }

  /**
   * Takes the context from the given source view instead of the target.
   */
  @Deprecated
  @UiThread
  public SelectedDepartmentsView_ViewBinding(SelectedDepartmentsView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SelectedDepartmentsView_ViewBinding(SelectedDepartmentsView target, Context context) {
    target.tickDrawable = ContextCompat.getDrawable(context, R.drawable.ic_green_tick);
  }

  @Override
  @CallSuper public void unbind() {}
}
