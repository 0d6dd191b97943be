/*
 * Finds the RecyclerView and the empty-state TextView in a SavedComparisonsController's layout and
 * assigns them to its fields. unbind sets both fields back to null. A second unbind throws. Any
 * missing or mistyped id fails in the constructor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class SavedComparisonsController_ViewBinding implements Unbinder {
  private SavedComparisonsController target;

  @UiThread
  public SavedComparisonsController_ViewBinding(SavedComparisonsController target, View source) {
    this.target = target;

    // Throws if the id is absent or not a RecyclerView; the quoted name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.noResultsView, "field 'noResultsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedComparisonsController target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultsView = null;
  }
}
