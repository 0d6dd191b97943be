/*
 * Finds tagsView and actionButton in an ExploreTagsCard's item view and assigns them to the card.
 * It clears them again in unbind. Utils.findRequired* fails at once when an id is missing.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

public class ExploreTagsCard_ViewBinding implements Unbinder {
  private ExploreTagsCard target;

  @UiThread
  public ExploreTagsCard_ViewBinding(ExploreTagsCard target, View source) {
    this.target = target;

    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
    target.actionButton = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreTagsCard target = this.target;
    // Throws on a second unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsView = null;
    target.actionButton = null;
  }
}
