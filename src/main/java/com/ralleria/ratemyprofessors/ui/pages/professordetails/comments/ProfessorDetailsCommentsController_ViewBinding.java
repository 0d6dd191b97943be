/*
 * Stores the container and recyclerView found under the source view into
 * ProfessorDetailsCommentsController's fields. unbind() sets both back to null and drops the
 * target.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ProfessorDetailsCommentsController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private ProfessorDetailsCommentsController target;

  @UiThread
  public ProfessorDetailsCommentsController_ViewBinding(ProfessorDetailsCommentsController target, View source) {
    this.target = target;

    // The layout must hold a ViewGroup with id container and a RecyclerView with id recyclerView,
    // or construction throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorDetailsCommentsController target = this.target;
    // Only the first unbind() succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recyclerView = null;
  }
}
