/*
 * Finds the two views of a DepartmentsCard in its item view and stores them in the card's fields.
 * It clears them again in unbind. A missing id fails at once through Utils.findRequired*, naming
 * the field in the message.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;

public class DepartmentsCard_ViewBinding implements Unbinder {
  private DepartmentsCard target;

  @UiThread
  public DepartmentsCard_ViewBinding(DepartmentsCard target, View source) {
    this.target = target;

    target.depSelView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionView, "field 'depSelView'", DepartmentSelectionView.class);
    target.actionButton = Utils.findRequiredView(source, R.id.viewAllDepartmentsButton, "field 'actionButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsCard target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depSelView = null;
    target.actionButton = null;
  }
}
