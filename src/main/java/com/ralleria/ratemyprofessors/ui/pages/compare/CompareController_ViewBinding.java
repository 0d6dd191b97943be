/*
 * Binds the controller's views by id from the inflated layout and loads the trash drawable from
 * the view's context. unbind nulls the view fields and can run only once per binding.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;

public class CompareController_ViewBinding implements Unbinder {
  private CompareController target;

  @UiThread
  public CompareController_ViewBinding(CompareController target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout.
    target.topbar = Utils.findRequiredView(source, R.id.topBar, "field 'topbar'");
    // The AsType variant also checks that the found view is of the field's type.
    target.editNameEditText = Utils.findRequiredViewAsType(source, R.id.editNameEditText, "field 'editNameEditText'", EditText.class);
    target.comparisonNameTextView = Utils.findRequiredViewAsType(source, R.id.comparisonNameTextView, "field 'comparisonNameTextView'", TextView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.editTextView, "field 'editTextView'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", SaveButton.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
    target.trashButton = Utils.findRequiredViewAsType(source, R.id.trashButton, "field 'trashButton'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    // Resolved through ContextCompat so the drawable loads the same way on all supported API
    // levels.
    target.trashDrawable = ContextCompat.getDrawable(context, R.drawable.ic_bttn_trash);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareController target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; trashDrawable keeps its value.
    target.topbar = null;
    target.editNameEditText = null;
    target.comparisonNameTextView = null;
    target.editTextView = null;
    target.saveButton = null;
    target.closeButton = null;
    target.trashButton = null;
    target.recyclerView = null;
  }
}
