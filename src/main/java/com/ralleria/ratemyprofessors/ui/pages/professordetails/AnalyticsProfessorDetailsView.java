/*
 * Decorator that forwards every ProfessorDetailsView call to a wrapped view and records analytics
 * for save, unsave, compare, rate and share. The base Analytics is built with a fixed category and
 * a page name derived from the professor. Event streams are tracked with doOnNext, and the rate
 * and share actions are tracked after the delegate call.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

import java.util.List;

import rx.Observable;

public class AnalyticsProfessorDetailsView extends Analytics implements ProfessorDetailsView {

  private final ProfessorDetailsView view;

  /**
   * Returns the interface type, so callers see only a ProfessorDetailsView.
   */
  public static ProfessorDetailsView wrap(ProfessorDetailsView view, Professor prof) {
    return new AnalyticsProfessorDetailsView(view, prof);
  }

  public AnalyticsProfessorDetailsView(final ProfessorDetailsView view, final Professor prof) {
    // The professor is used only to build the page name and is not kept.
    super("Professor", generateProfessorPageName(prof));
    this.view = view;
  }

  @Override
  public void showTitle() {
    view.showTitle();
  }

  @Override
  public void goBack() {
    view.goBack();
  }

  @Override
  public void bind(final ProfessorFull prof, final List<ClassRating> ratings) {
    view.bind(prof, ratings);
  }

  @Override
  public void setProfessorSaved(final boolean saved) {
    view.setProfessorSaved(saved);
  }

  @Override
  public void setProfessorBeingCompared(final boolean beingCompared) {
    view.setProfessorBeingCompared(beingCompared);
  }

  @Override
  public Observable<Object> getRateProfessorEvents() {
    return view.getRateProfessorEvents();
  }

  @Override
  public Observable<Object> getSaveEvents() {
    // Tracking happens per item for each subscription, so subscribing twice to this stream counts
    // each save twice.
    return view.getSaveEvents().doOnNext(x -> trackProfSaved());
  }

  @Override
  public Observable<Object> getUnSaveEvents() {
    return view.getUnSaveEvents().doOnNext(x -> trackProfUnsaved());
  }

  @Override
  public Observable<Object> getCompareProfessorEvents() {
    return view.getCompareProfessorEvents().doOnNext(x -> trackCompare());
  }

  @Override
  public void rateProfessor(final Professor prof) {
    view.rateProfessor(prof);
    // Recorded after delegating, so an exception from the wrapped view skips the tracking.
    trackRateProf(prof);
  }

  @Override
  public Observable<None> saveProfessor(final Professor prof) {
    return view.saveProfessor(prof);
  }

  @Override
  public Observable<None> compareProfessor(final Professor prof) {
    return view.compareProfessor(prof);
  }

  @Override
  public Observable<Object> getShareEvents() {
    return view.getShareEvents();
  }

  @Override
  public void shareProfessor(final Professor prof) {
    view.shareProfessor(prof);
    // The share event is tracked without any professor detail.
    trackShareProf();
  }
}
