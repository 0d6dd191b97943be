/*
 * Looks up the department selection view in the inflated layout, stores it on the controller, and
 * clears it again on unbind.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;

public class AllDepartmentsController_ViewBinding implements Unbinder {
  private AllDepartmentsController target;

  @UiThread
  public AllDepartmentsController_ViewBinding(AllDepartmentsController target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a DepartmentSelectionView.
    // The field-name string only labels that error.
    target.departmentSelectionView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionView, "field 'departmentSelectionView'", DepartmentSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDepartmentsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentSelectionView = null;
  }
}
