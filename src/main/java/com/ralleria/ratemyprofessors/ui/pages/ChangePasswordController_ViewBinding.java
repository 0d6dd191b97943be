/*
 * Connects ChangePasswordController's view fields to the inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and fails on a missing view or a
 * wrong type, naming the field in the message. unbind clears every one of those fields.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ChangePasswordController_ViewBinding implements Unbinder {
  private ChangePasswordController target;

  @UiThread
  public ChangePasswordController_ViewBinding(ChangePasswordController target, View source) {
    this.target = target;

    target.doneView = Utils.findRequiredView(source, R.id.endButton, "field 'doneView'");
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    target.oldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.oldPasswordLayout, "field 'oldPasswordLayout'", TextInputLayout.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordLayout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordLayout, "field 'confirmPasswordLayout'", TextInputLayout.class);
    target.forgotPasswordButton = Utils.findRequiredView(source, R.id.forgotPasswordButton, "field 'forgotPasswordButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordController target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated call fail at the
    // check above.
    this.target = null;

    // Nulling every view field means the controller holds no views from a destroyed layout. Any
    // later access fails with a NullPointerException instead of touching stale views.
    target.doneView = null;
    target.oldPasswordEditText = null;
    target.oldPasswordLayout = null;
    target.newPasswordEditText = null;
    target.newPasswordLayout = null;
    target.confirmPasswordEditText = null;
    target.confirmPasswordLayout = null;
    target.forgotPasswordButton = null;
  }
}
