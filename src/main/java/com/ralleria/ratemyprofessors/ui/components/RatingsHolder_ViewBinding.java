/*
 * Fills RatingsHolder's six TextView fields from a source view by id and clears them on unbind.
 * Only the two-argument constructor exists because the holder is a plain object, not a View, so
 * the root view must be passed in. Each lookup is required: a missing id or a view of another type
 * fails with the quoted field name. unbind can run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class RatingsHolder_ViewBinding implements Unbinder {
  private RatingsHolder target;

  @UiThread
  public RatingsHolder_ViewBinding(RatingsHolder target, View source) {
    this.target = target;

    target.ratingValueTextView = Utils.findRequiredViewAsType(source, R.id.ratingValueTextView, "field 'ratingValueTextView'", TextView.class);
    target.ratingValueLabelTextView = Utils.findRequiredViewAsType(source, R.id.ratingValueLabelTextView, "field 'ratingValueLabelTextView'", TextView.class);
    target.difficultyValueTextView = Utils.findRequiredViewAsType(source, R.id.difficultyValueTextView, "field 'difficultyValueTextView'", TextView.class);
    target.difficultyValueLabelTextView = Utils.findRequiredViewAsType(source, R.id.difficultyValueLabelTextView, "field 'difficultyValueLabelTextView'", TextView.class);
    target.takeAgainValueTextView = Utils.findRequiredViewAsType(source, R.id.takeAgainValueTextView, "field 'takeAgainValueTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentTextView, "field 'percentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject repeat calls.
    this.target = null;

    target.ratingValueTextView = null;
    target.ratingValueLabelTextView = null;
    target.difficultyValueTextView = null;
    target.difficultyValueLabelTextView = null;
    target.takeAgainValueTextView = null;
    target.percentTextView = null;
  }
}
