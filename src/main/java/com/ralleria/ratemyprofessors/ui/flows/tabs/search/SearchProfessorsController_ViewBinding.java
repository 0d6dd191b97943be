/*
 * Binds three fields of SearchProfessorsController to child views of the source view, and releases
 * them again in unbind. The constructor fills the fields and unbind clears them, so the controller
 * can use those views only between the two calls.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;

public class SearchProfessorsController_ViewBinding implements Unbinder {
  private SearchProfessorsController target;

  @UiThread
  public SearchProfessorsController_ViewBinding(SearchProfessorsController target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is missing or the view has a different
    // type. The quoted field name is used in that error message.
    target.professorsView = Utils.findRequiredViewAsType(source, R.id.professorsView, "field 'professorsView'", ProfessorsView.class);
    target.recentSearchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentSearchesRecyclerView, "field 'recentSearchesRecyclerView'", RecyclerView.class);
    target.recentSearchesContainer = Utils.findRequiredViewAsType(source, R.id.recentSearchesContainer, "field 'recentSearchesContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProfessorsController target = this.target;
    // A second unbind has no target left, so it throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding keeps no hold on the controller
    // once unbind returns.
    this.target = null;

    target.professorsView = null;
    target.recentSearchesRecyclerView = null;
    target.recentSearchesContainer = null;
  }
}
