/*
 * Connects ExploreActionView's textView field to the matching view in its layout, and clears that
 * field in unbind(). unbind() can run only once per binding.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

/**
 * Binding for ExploreActionView. The view itself is searched, so its inflated layout must hold a
 * TextView with id textView.
 */
public class ExploreActionView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null here means the binding was already
   * released.
   */
  private ExploreActionView target;

  @UiThread
  public ExploreActionView_ViewBinding(ExploreActionView target) {
    // The one-argument form uses the view as both the target and the root to search.
    this(target, target);
  }

  @UiThread
  public ExploreActionView_ViewBinding(ExploreActionView target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a TextView, so a layout mismatch shows up
    // at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreActionView target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
