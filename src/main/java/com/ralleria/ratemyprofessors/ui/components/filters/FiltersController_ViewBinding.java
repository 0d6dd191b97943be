/*
 * Connects FiltersController's four bound fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.ralleria.ratemyprofessors.ui.components.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

// Generated code from Butter Knife. Do not modify!
public class FiltersController_ViewBinding implements Unbinder {
  private FiltersController target;

  @UiThread
  public FiltersController_ViewBinding(FiltersController target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with a message
    // naming the field.
    target.clearButton = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton'");
    target.doneButton = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton'");
    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sortRadioGroup, "field 'sortRadioGroup'", RadioGroup.class);
    target.checkboxContainer = Utils.findRequiredViewAsType(source, R.id.checkboxContainer, "field 'checkboxContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersController target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating; the fields are then
    // cleared so the controller keeps no views once its layout is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearButton = null;
    target.doneButton = null;
    target.sortRadioGroup = null;
    target.checkboxContainer = null;
  }
}
