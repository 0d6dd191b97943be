/*
 * Connects ProfileAllDepartmentsController to its inflated layout: the constructor looks up the
 * header, search field and department list by ID, and unbind clears them and the stored target.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;

public class ProfileAllDepartmentsController_ViewBinding implements Unbinder {
  private ProfileAllDepartmentsController target;

  @UiThread
  public ProfileAllDepartmentsController_ViewBinding(ProfileAllDepartmentsController target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from source or the view has another type, so the
    // layout must contain all three views.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.departmentsHeaderView, "field 'headerView'", ProfileHeaderView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.departmentSelectionView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionView, "field 'departmentSelectionView'", DepartmentSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAllDepartmentsController target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.searchView = null;
    target.departmentSelectionView = null;
  }
}
