/*
 * Looks up the four views the controller needs by ID under the given root, assigns them to its
 * fields, and clears those fields again in unbind.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.yearpicker.YearPickerView;

public class SelectGraduationYearController_ViewBinding implements Unbinder {
  private SelectGraduationYearController target;

  @UiThread
  public SelectGraduationYearController_ViewBinding(SelectGraduationYearController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.overlayMask = Utils.findRequiredViewAsType(source, R.id.overlayMask, "field 'overlayMask'", ViewGroup.class);
    target.yearPickerView = Utils.findRequiredViewAsType(source, R.id.yearPickerView, "field 'yearPickerView'", YearPickerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.graduationYearTextView, "field 'textView'", TextView.class);
    // doneView is a plain View, so no type is checked, only presence.
    target.doneView = Utils.findRequiredView(source, R.id.endButton, "field 'doneView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGraduationYearController target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding keeps no reference to
    // the controller.
    this.target = null;

    target.overlayMask = null;
    target.yearPickerView = null;
    target.textView = null;
    target.doneView = null;
  }
}
