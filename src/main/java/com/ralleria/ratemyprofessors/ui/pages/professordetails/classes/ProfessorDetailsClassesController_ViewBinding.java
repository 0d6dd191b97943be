/*
 * Looks up the container ViewGroup and the recyclerView RecyclerView under the source view and
 * stores them in ProfessorDetailsClassesController. unbind() releases both.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ProfessorDetailsClassesController_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null here marks a released binding.
   */
  private ProfessorDetailsClassesController target;

  @UiThread
  public ProfessorDetailsClassesController_ViewBinding(ProfessorDetailsClassesController target, View source) {
    this.target = target;

    // Both lookups throw when the layout lacks the id or the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorDetailsClassesController target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recyclerView = null;
  }
}
