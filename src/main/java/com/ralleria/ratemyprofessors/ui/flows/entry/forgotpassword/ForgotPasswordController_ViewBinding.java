/*
 * Fills ForgotPasswordController's webView and progressBar fields from the source view in the
 * constructor. unbind() nulls both fields and the binding's own target reference.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ForgotPasswordController_ViewBinding implements Unbinder {
  private ForgotPasswordController target;

  @UiThread
  public ForgotPasswordController_ViewBinding(ForgotPasswordController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the web view is looked
    // up first, so a missing web view is the error reported.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordController target = this.target;
    // Guards against a second unbind(), which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
