/*
 * Decorates a ProfessorDetailsRatingsView with analytics. Each interface method forwards unchanged
 * to the view from getView(), and two of them then record an event: showTitle calls track() and
 * rateProfessor calls trackRateProf. The super constructor receives a category, a page name built
 * from the professor plus a fixed suffix, and the wrapped view. The presenter therefore talks only
 * to this wrapper, while the wrapped view does all the drawing.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.List;

import rx.Observable;

public class AnalyticsProfessorDetailsRatingsView
    extends BaseAnalytics<ProfessorDetailsRatingsView>
    implements ProfessorDetailsRatingsView {

  public static ProfessorDetailsRatingsView wrap(final ProfessorDetailsRatingsView view,
                                                 final Professor professor) {
    return new AnalyticsProfessorDetailsRatingsView(view, professor);
  }

  public AnalyticsProfessorDetailsRatingsView(final ProfessorDetailsRatingsView view,
                                              final Professor professor) {
    super("Professor", generateProfessorPageName(professor, "Ratings & Tags"), view);
  }

  @Override public void setTotalRatings(final int totalRatings) {
    getView().setTotalRatings(totalRatings);
  }

  @Override public void displayRatingsForProfessor(final ProfessorFull professorFull) {
    getView().displayRatingsForProfessor(professorFull);
  }

  @Override public void displayAd() {
    getView().displayAd();
  }

  @Override public void setTagsObservable(final Observable<List<Tag>> tags) {
    getView().setTagsObservable(tags);
  }

  @Override public void rateProfessor(final Professor professor) {
    getView().rateProfessor(professor);

    trackRateProf(professor);
  }

  @Override public Observable<Object> getRateProfessorEvents() {
    return getView().getRateProfessorEvents();
  }

  @Override public Observable<Object> getDisplayCommentsEvents() {
    return getView().getDisplayCommentsEvents();
  }

  /**
   * The controller's own showTitle is empty, so when the presenter reports the page as selected,
   * the track() call here is the only effect.
   */
  @Override public void showTitle() {
    getView().showTitle();

    track();
  }
}
