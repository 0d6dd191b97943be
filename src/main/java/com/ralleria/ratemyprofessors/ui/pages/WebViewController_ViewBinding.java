/*
 * Binds WebViewController's progressBar, toolbar and webView fields to views found under the
 * source view, and clears all three in unbind().
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class WebViewController_ViewBinding implements Unbinder {
  private WebViewController target;

  @UiThread
  public WebViewController_ViewBinding(WebViewController target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The view must be the support-library Toolbar imported here, not the platform one, or the
    // lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewController target = this.target;
    // Throws on a repeated unbind(); the target reference is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.webView = null;
  }
}
