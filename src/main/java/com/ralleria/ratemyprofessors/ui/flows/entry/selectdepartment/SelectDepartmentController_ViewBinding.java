/*
 * Binds the controller's list, empty-results view, search box and selected-departments view by
 * resource ID, after the parent binding has bound its own fields. unbind clears these four fields
 * and the stored target, then runs the parent unbind. A second unbind throws.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController_ViewBinding;

public class SelectDepartmentController_ViewBinding extends BaseEntryController_ViewBinding {
  private SelectDepartmentController target;

  @UiThread
  public SelectDepartmentController_ViewBinding(SelectDepartmentController target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // noResultsView is a plain View, so findRequiredView checks only that it is present, not its
    // type.
    target.noResultsView = Utils.findRequiredView(source, R.id.noResultsView, "field 'noResultsView'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.selectedDepartmentsView = Utils.findRequiredViewAsType(source, R.id.selectedDepartmentsView, "field 'selectedDepartmentsView'", SelectedDepartmentsView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultsView = null;
    target.searchView = null;
    target.selectedDepartmentsView = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
