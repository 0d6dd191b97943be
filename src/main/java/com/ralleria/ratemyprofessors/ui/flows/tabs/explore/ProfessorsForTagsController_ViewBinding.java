/*
 * Binds ProfessorsForTagsController's three view fields by id from the given root view, and sets
 * them back to null in unbind, as Butter Knife's Unbinder contract requires. Each lookup is
 * required, so a missing view or a view of the wrong type fails at bind time.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

public class ProfessorsForTagsController_ViewBinding implements Unbinder {
  private ProfessorsForTagsController target;

  @UiThread
  public ProfessorsForTagsController_ViewBinding(ProfessorsForTagsController target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.professorsView = Utils.findRequiredViewAsType(source, R.id.professorsView, "field 'professorsView'", ProfessorsView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorsForTagsController target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the controller stops referencing the old view tree.
    target.container = null;
    target.professorsView = null;
    target.tagsView = null;
  }
}
