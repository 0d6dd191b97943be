/*
 * Binds ProfessorsForDepartmentController's container, progressBar and profsView fields to views
 * found under the source view. unbind() nulls all three, so the controller holds no views after
 * release.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;

public class ProfessorsForDepartmentController_ViewBinding implements Unbinder {
  private ProfessorsForDepartmentController target;

  @UiThread
  public ProfessorsForDepartmentController_ViewBinding(ProfessorsForDepartmentController target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the layout or the view is not of the
    // given type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The layout id is professorsView while the field is named profsView, and the view must be a
    // ProfessorsView.
    target.profsView = Utils.findRequiredViewAsType(source, R.id.professorsView, "field 'profsView'", ProfessorsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorsForDepartmentController target = this.target;
    // A second unbind() throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progressBar = null;
    target.profsView = null;
  }
}
