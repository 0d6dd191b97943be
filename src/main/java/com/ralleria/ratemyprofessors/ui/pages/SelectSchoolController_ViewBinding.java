/*
 * Looks up the three views SelectSchoolController uses under the given root, sets them on its
 * fields, and clears them in unbind.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsView;

public class SelectSchoolController_ViewBinding implements Unbinder {
  private SelectSchoolController target;

  @UiThread
  public SelectSchoolController_ViewBinding(SelectSchoolController target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has the wrong
    // type.
    target.schoolsView = Utils.findRequiredViewAsType(source, R.id.selectSchoolView, "field 'schoolsView'", SchoolsView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ProfileHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolController target = this.target;
    // Unbinding twice throws; the target is nulled first so this binding no longer holds the
    // controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolsView = null;
    target.searchView = null;
    target.headerView = null;
  }
}
