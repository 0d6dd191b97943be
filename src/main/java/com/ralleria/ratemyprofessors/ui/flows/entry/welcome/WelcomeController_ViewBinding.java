/*
 * Binds the login and get-started buttons and the WelcomeLayout by id onto WelcomeController;
 * unbind nulls the three fields again.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class WelcomeController_ViewBinding implements Unbinder {
  private WelcomeController target;

  @UiThread
  public WelcomeController_ViewBinding(WelcomeController target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'loginButton'", Button.class);
    target.getStartedButton = Utils.findRequiredViewAsType(source, R.id.button_getStarted, "field 'getStartedButton'", Button.class);
    target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcomeLayoutParent, "field 'welcomeLayout'", WelcomeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    WelcomeController target = this.target;
    // A second unbind fails here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.getStartedButton = null;
    target.welcomeLayout = null;
  }
}
