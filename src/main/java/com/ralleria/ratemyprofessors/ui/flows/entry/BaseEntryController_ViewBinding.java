/*
 * Binds the three shared header views of a BaseEntryController from a source view and clears them
 * again. The constructor looks up each id as a required view of the given type and fails if one is
 * absent or of the wrong type. unbind nulls those fields; it works once and throws
 * IllegalStateException on a second call.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class BaseEntryController_ViewBinding implements Unbinder {
  private BaseEntryController target;

  @UiThread
  public BaseEntryController_ViewBinding(BaseEntryController target, View source) {
    this.target = target;

    target.pageTitleTextView = Utils.findRequiredViewAsType(source, R.id.pageTitleTextView, "field 'pageTitleTextView'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", ImageButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEntryController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the check above instead of
    // touching a released controller.
    this.target = null;

    target.pageTitleTextView = null;
    target.nextButton = null;
    target.backButton = null;
  }
}
