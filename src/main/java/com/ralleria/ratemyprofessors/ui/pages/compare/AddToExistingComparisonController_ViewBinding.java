/*
 * Binds the controller's five view fields to views in an inflated layout and later clears them.
 * The constructor looks up each id in source and fails if a view is missing or, for the typed
 * lookups, is not of the expected class. unbind sets the same fields to null and throws if it is
 * called a second time.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class AddToExistingComparisonController_ViewBinding implements Unbinder {
  private AddToExistingComparisonController target;

  @UiThread
  public AddToExistingComparisonController_ViewBinding(AddToExistingComparisonController target,
      View source) {
    this.target = target;

    // topbar is looked up as a plain View, so no type check applies to it.
    target.topbar = Utils.findRequiredView(source, R.id.topBar, "field 'topbar'");
    target.comparisonNameTextView = Utils.findRequiredViewAsType(source, R.id.comparisonNameTextView, "field 'comparisonNameTextView'", TextView.class);
    target.trashButton = Utils.findRequiredViewAsType(source, R.id.trashButton, "field 'trashButton'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToExistingComparisonController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, which marks this binding as used.
    this.target = null;

    target.topbar = null;
    target.comparisonNameTextView = null;
    target.trashButton = null;
    target.closeButton = null;
    target.recyclerView = null;
  }
}
