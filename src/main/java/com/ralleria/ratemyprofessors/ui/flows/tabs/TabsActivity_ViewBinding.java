/*
 * Binds TabsActivity's rootContainer view and its searchAction string from resources; unbind later
 * clears the view reference.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class TabsActivity_ViewBinding implements Unbinder {
  private TabsActivity target;

  @UiThread
  public TabsActivity_ViewBinding(TabsActivity target) {
    // With no explicit source view, the window's decor view is the root searched for
    // activityRootContainer.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabsActivity_ViewBinding(TabsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no activityRootContainer or it is not a ViewGroup, so
    // setContentView must run before binding.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.activityRootContainer, "field 'rootContainer'", ViewGroup.class);

    Context context = source.getContext();
    target.searchAction = context.getResources().getString(R.string.search_action);
  }

  @CallSuper
  @Override
  public void unbind() {
    TabsActivity target = this.target;
    // A second unbind throws. Only rootContainer is nulled, and the string field keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
