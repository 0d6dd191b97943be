/*
 * Binds RateProfessorController's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each id in source, casts it to the field's type and assigns it.
 * It also resolves the two background drawables from source's context. unbind() then nulls every
 * view field, and it may be called only once per binding.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.CourseCodeView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.DifficultySliderView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.StarsView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.YesNoView;

public class RateProfessorController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks a binding that has already been cleared.
   */
  private RateProfessorController target;

  @UiThread
  public RateProfessorController_ViewBinding(RateProfessorController target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // the wrong type, so a layout without any of these ids fails here.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'finishButton'", Button.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", ViewGroup.class);
    target.professorNameTextView = Utils.findRequiredViewAsType(source, R.id.professorNameTextView, "field 'professorNameTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.courseCodeEditText = Utils.findRequiredViewAsType(source, R.id.courseCodeEditText, "field 'courseCodeEditText'", EditText.class);
    target.courseCodeView = Utils.findRequiredViewAsType(source, R.id.courseCodeCard, "field 'courseCodeView'", CourseCodeView.class);
    target.starsView = Utils.findRequiredViewAsType(source, R.id.starsCard, "field 'starsView'", StarsView.class);
    target.difficultyView = Utils.findRequiredViewAsType(source, R.id.difficultyCard, "field 'difficultyView'", DifficultySliderView.class);
    target.attendanceView = Utils.findRequiredViewAsType(source, R.id.attendanceYesNoView, "field 'attendanceView'", YesNoView.class);
    target.takeAgainView = Utils.findRequiredViewAsType(source, R.id.takeProfessorAgainYesNoView, "field 'takeAgainView'", YesNoView.class);
    target.forCreditView = Utils.findRequiredViewAsType(source, R.id.creditYesNoView, "field 'forCreditView'", YesNoView.class);
    target.textBookView = Utils.findRequiredViewAsType(source, R.id.textBookYesNoView, "field 'textBookView'", YesNoView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
    target.commentsEditText = Utils.findRequiredViewAsType(source, R.id.commentsEditText, "field 'commentsEditText'", EditText.class);
    // These cards are needed only as plain Views for background painting, so no cast is applied.
    target.takeAgainCard = Utils.findRequiredView(source, R.id.takeAgainCard, "field 'takeAgainCard'");
    target.forCreditCard = Utils.findRequiredView(source, R.id.creditCard, "field 'forCreditCard'");
    target.commentsCards = Utils.findRequiredView(source, R.id.commentsCards, "field 'commentsCards'");
    target.includeRaterInfoCheckBox = Utils.findRequiredViewAsType(source, R.id.includeRaterInfoCheckBox, "field 'includeRaterInfoCheckBox'", CheckBox.class);
    target.bottomFinishButtonBorder = Utils.findRequiredView(source, R.id.bottomFinishButtonBorder, "field 'bottomFinishButtonBorder'");
    target.bottomFinishButton = Utils.findRequiredViewAsType(source, R.id.bottomFinishButton, "field 'bottomFinishButton'", TextView.class);
    // Looks up the same three ids again. The array therefore holds the very instances already
    // stored in finishButton, bottomFinishButton and bottomFinishButtonBorder.
    target.finishViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.finishButton, "field 'finishViews'"), 
        Utils.findRequiredView(source, R.id.bottomFinishButton, "field 'finishViews'"), 
        Utils.findRequiredView(source, R.id.bottomFinishButtonBorder, "field 'finishViews'"));

    // For a color resource such as R.color.white, ContextCompat.getDrawable returns a
    // ColorDrawable, so both backgrounds can be used as Drawables.
    Context context = source.getContext();
    target.validBg = ContextCompat.getDrawable(context, R.color.white);
    target.invalidBg = ContextCompat.getDrawable(context, R.drawable.bg_invalid_card);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateProfessorController target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as cleared even though the field
    // resets follow.
    this.target = null;

    // Only view references are reset here; validBg and invalidBg keep their values after
    // unbinding.
    target.appBar = null;
    target.cancelButton = null;
    target.finishButton = null;
    target.contentContainer = null;
    target.professorNameTextView = null;
    target.scrollView = null;
    target.courseCodeEditText = null;
    target.courseCodeView = null;
    target.starsView = null;
    target.difficultyView = null;
    target.attendanceView = null;
    target.takeAgainView = null;
    target.forCreditView = null;
    target.textBookView = null;
    target.tagsView = null;
    target.commentsEditText = null;
    target.takeAgainCard = null;
    target.forCreditCard = null;
    target.commentsCards = null;
    target.includeRaterInfoCheckBox = null;
    target.bottomFinishButtonBorder = null;
    target.bottomFinishButton = null;
    target.finishViews = null;
  }
}
