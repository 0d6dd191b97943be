/*
 * Finds the list, no-results and heading views inside the schools layout and assigns them to the
 * SchoolsView fields, then clears them on unbind. Binding must happen after the layout is
 * inflated, and unbind throws if run twice.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class SchoolsView_ViewBinding implements Unbinder {
  private SchoolsView target;

  @UiThread
  public SchoolsView_ViewBinding(SchoolsView target) {
    // Uses the view itself as the root to search, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public SchoolsView_ViewBinding(SchoolsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // No type check here because the field is a plain View; a missing id still throws.
    target.noResultsView = Utils.findRequiredView(source, R.id.noResultsView, "field 'noResultsView'");
    target.listHeadingTextView = Utils.findRequiredViewAsType(source, R.id.listHeadingTextView, "field 'listHeadingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultsView = null;
    target.listHeadingTextView = null;
  }
}
