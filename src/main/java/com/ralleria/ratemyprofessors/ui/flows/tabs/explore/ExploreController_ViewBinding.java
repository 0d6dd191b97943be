/*
 * Binds ExploreController's recyclerView field to the view with id exploreRecyclerView under the
 * source view, and clears it in unbind().
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ExploreController_ViewBinding implements Unbinder {
  private ExploreController target;

  @UiThread
  public ExploreController_ViewBinding(ExploreController target, View source) {
    this.target = target;

    // The field name and the resource id differ here: the layout id is exploreRecyclerView, not
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.exploreRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreController target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
