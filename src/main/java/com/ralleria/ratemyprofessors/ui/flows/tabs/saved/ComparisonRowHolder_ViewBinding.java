/*
 * Connects ComparisonRowHolder's three view fields to views found in an inflated row, and clears
 * them again on unbind. The constructor must run before the holder reads its fields. After unbind,
 * those fields are null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ComparisonRowHolder_ViewBinding implements Unbinder {
  private ComparisonRowHolder target;

  @UiThread
  public ComparisonRowHolder_ViewBinding(ComparisonRowHolder target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.comparisonNameTextView = Utils.findRequiredViewAsType(source, R.id.comparisonNameTextView, "field 'comparisonNameTextView'", TextView.class);
    target.createdEditText = Utils.findRequiredViewAsType(source, R.id.createdEditText, "field 'createdEditText'", TextView.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.closeButton, "field 'deleteButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparisonRowHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binder no longer holds the holder even if a
    // later step fails.
    this.target = null;

    target.comparisonNameTextView = null;
    target.createdEditText = null;
    target.deleteButton = null;
  }
}
