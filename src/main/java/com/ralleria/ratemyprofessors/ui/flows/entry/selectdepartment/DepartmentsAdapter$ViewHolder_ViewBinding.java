/*
 * Binds the four views of a department row holder by resource ID and clears them again on unbind.
 * The constructor fills each field with Utils.findRequiredViewAsType, which fails when a view is
 * missing or has another type. unbind nulls the same fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class DepartmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DepartmentsAdapter.ViewHolder target;

  @UiThread
  public DepartmentsAdapter$ViewHolder_ViewBinding(DepartmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The layout ID is subTitleTextView and the field is subtitleTextView; the quoted string only
    // names the field in error messages.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subtitleTextView'", TextView.class);
    target.itemDecoration = Utils.findRequiredViewAsType(source, R.id.itemDecoration, "field 'itemDecoration'", ImageView.class);
    target.selectedItemDecoration = Utils.findRequiredViewAsType(source, R.id.selectedItemDecoration, "field 'selectedItemDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.itemDecoration = null;
    target.selectedItemDecoration = null;
  }
}
