/*
 * Renders the ratings and tags tab of a professor's details screen. inject() resolves
 * dependencies, reads the professor from the delegate and builds the presenter around an
 * analytics-wrapped view of this controller. The presenter then pushes ratings, the total count,
 * an ad and tags into the view methods here, which write into the bound layout fields. Clicks on
 * the rate action and the "based on" text return to the presenter as throttled event streams, and
 * the injected rateProfessor action carries out the rating.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.rx.RxView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.ExploreActionView;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.components.RatingsHolder;
import com.ralleria.ratemyprofessors.ui.components.Tooltip;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.formatters.Professors;
import com.ralleria.ratemyprofessors.ui.utility.Ads;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ProfessorDetailsRatingsController
    extends BaseController<ProfessorDetailsRatingsPresenter>
    implements Page, ProfessorDetailsRatingsView {

  @Inject AlertPresenter alertPresenter;
  @RateProfessor @Inject Action1<? super Professor> rateProfessor;

  @BindView(R.id.container) ViewGroup container;
  @BindView(R.id.tagsView) TagsView tagsView;
  @BindView(R.id.basedOnTextView) TextView basedOnTextView;
  @BindView(R.id.rateActionView) ExploreActionView rateActionView;
  @BindView(R.id.ratingContainer) View ratingContainer;
  @BindView(R.id.difficultyContainer) View difficultyContainer;
  @BindView(R.id.takeAgainContainer) View takeAgainContainer;

  /**
   * Only displayAd sets this field, so it stays null when no ad was set up; that is why
   * onDestroyView checks it.
   */
  private AdView adView;

  /**
   * The delegate is stored as the target controller rather than in a field, and getDelegate casts
   * it back, so an instance built any other way has no valid delegate.
   */
  public static ProfessorDetailsRatingsController with(final ProfessorDetailsRatingsPresenter.Delegate delegate) {
    final ProfessorDetailsRatingsController controller = new ProfessorDetailsRatingsController();
    controller.setTargetController(isController(delegate));
    return controller;
  }

  private ProfessorDetailsRatingsPresenter.Delegate getDelegate() {
    return (ProfessorDetailsRatingsPresenter.Delegate) getTargetController();
  }

  @Override public void inject() {
    Deps.with(this, TabsComp.class).inject(this);

    // The presenter constructor immediately calls the display methods, and setTotalRatings
    // dereferences basedOnTextView, so the bound fields must already be set when this runs or a
    // NullPointerException follows.
    final ProfessorDetailsRatingsPresenter.Delegate delegate = getDelegate();
    setPresenter(new ProfessorDetailsRatingsPresenter(
        AnalyticsProfessorDetailsRatingsView.wrap(this, delegate.getProfessor()),
        delegate));
  }

  @Override public int getLayoutRes() {
    return R.layout.controller_professor_details_ratings;
  }

  @Override public void onViewsBound() {
    super.onViewsBound();

    Tooltip.showTooltipOnClick(ratingContainer, getString(R.string.tooltip_rating));
    Tooltip.showTooltipOnClick(difficultyContainer, getString(R.string.tooltip_difficulty));
    Tooltip.showTooltipOnClick(takeAgainContainer, getString(R.string.tooltip_take_again));
  }

  @Override protected void onDestroyView(@NonNull final View view) {
    if (adView != null) adView.destroy();

    super.onDestroyView(view);
  }

  @Override public CharSequence getTitle(final Context context) {
    return context.getString(R.string.ratings_and_tags);
  }

  @Override public void showTitle() {
    // nop
  }

  /**
   * The count fills the based_on_d_student_ratings template; for example, 12 produces that
   * resource's text with 12 inserted.
   */
  @Override public void setTotalRatings(final int totalRatings) {
    basedOnTextView.setText(Professors.formatTotalsTemplate(getContext(), totalRatings, R.string.based_on_d_student_ratings));
  }

  @Override public void displayRatingsForProfessor(final ProfessorFull professorFull) {
    RatingsHolder.from(container)
        .bindTo(professorFull);
  }

  /**
   * Keeps the AdView that Ads returns for container so that onDestroyView can destroy it.
   */
  @Override public void displayAd() {
    adView = Ads.setupWith(container);
  }

  @Override public void setTagsObservable(final Observable<List<Tag>> tags) {
    tagsView.bindTo(alertPresenter, tags);
  }

  @Override public void rateProfessor(final Professor professor) {
    rateProfessor.call(professor);
  }

  /**
   * Throttling keeps rapid taps from firing several rate requests, and mapping through
   * None.INSTANCE yields the Object stream the interface declares.
   */
  @Override public Observable<Object> getRateProfessorEvents() {
    return RxView.throttledClicks(rateActionView)
        .map(None.INSTANCE);
  }

  /**
   * Taps on the "based on" count text are the trigger for showing comments; the presenter forwards
   * them to its delegate.
   */
  @Override public Observable<Object> getDisplayCommentsEvents() {
    return RxView.throttledClicks(basedOnTextView)
        .map(None.INSTANCE);
  }
}
