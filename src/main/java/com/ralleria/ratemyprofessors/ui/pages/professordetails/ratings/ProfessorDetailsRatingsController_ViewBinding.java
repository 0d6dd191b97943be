/*
 * Connects the controller's @BindView fields to views in an inflated layout with Butter Knife. The
 * constructor looks up every id in source and assigns the matching field, throwing if a required
 * view is missing or has the wrong type. unbind nulls the same fields so that the controller no
 * longer holds the view hierarchy.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.ExploreActionView;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

public class ProfessorDetailsRatingsController_ViewBinding implements Unbinder {
  private ProfessorDetailsRatingsController target;

  @UiThread
  public ProfessorDetailsRatingsController_ViewBinding(ProfessorDetailsRatingsController target,
      View source) {
    this.target = target;

    // Each lookup passes its field name in the message, so a missing id reports which binding
    // failed.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
    target.basedOnTextView = Utils.findRequiredViewAsType(source, R.id.basedOnTextView, "field 'basedOnTextView'", TextView.class);
    target.rateActionView = Utils.findRequiredViewAsType(source, R.id.rateActionView, "field 'rateActionView'", ExploreActionView.class);
    target.ratingContainer = Utils.findRequiredView(source, R.id.ratingContainer, "field 'ratingContainer'");
    target.difficultyContainer = Utils.findRequiredView(source, R.id.difficultyContainer, "field 'difficultyContainer'");
    target.takeAgainContainer = Utils.findRequiredView(source, R.id.takeAgainContainer, "field 'takeAgainContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorDetailsRatingsController target = this.target;
    // target is cleared on the first call, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tagsView = null;
    target.basedOnTextView = null;
    target.rateActionView = null;
    target.ratingContainer = null;
    target.difficultyContainer = null;
    target.takeAgainContainer = null;
  }
}
