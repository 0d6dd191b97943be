/*
 * Connects AboutController to its inflated layout: the constructor looks up the six row views by
 * ID and stores them as the rows list, and unbind clears the list and the stored target.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class AboutController_ViewBinding implements Unbinder {
  private AboutController target;

  @UiThread
  public AboutController_ViewBinding(AboutController target, View source) {
    this.target = target;

    // The list order matches the ID order in @BindViews; each lookup throws if the ID is missing
    // from source or the view is not a TextView.
    target.rows = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.termsOfUseTextView, "field 'rows'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.privacyPolicyTextView, "field 'rows'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.siteGuidelinesTextView, "field 'rows'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.copyrightTextView, "field 'rows'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ossTextView, "field 'rows'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.adChoicesTextView, "field 'rows'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rows = null;
  }
}
