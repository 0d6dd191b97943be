/*
 * Fills WelcomeLayout's logo, content container and slide distance from the view itself and its
 * resources. unbind nulls the two view fields; the int field is left as is.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class WelcomeLayout_ViewBinding implements Unbinder {
  private WelcomeLayout target;

  @UiThread
  public WelcomeLayout_ViewBinding(WelcomeLayout target) {
    // The layout is its own source, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public WelcomeLayout_ViewBinding(WelcomeLayout target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'logoImageView'", ImageView.class);
    // Untyped lookup, since the field is a plain View.
    target.welcomeContentContainer = Utils.findRequiredView(source, R.id.container_welcomeContent, "field 'welcomeContentContainer'");

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels.
    target.welcomeSlideDp = context.getResources().getDimensionPixelSize(R.dimen.welcome_slide);
  }

  @Override
  @CallSuper public void unbind() {
    WelcomeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.welcomeContentContainer = null;
  }
}
