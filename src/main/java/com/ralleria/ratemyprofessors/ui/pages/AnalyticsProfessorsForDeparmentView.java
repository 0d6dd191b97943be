/*
 * Wraps a ProfessorsForDepartmentView so that page interactions are also reported to analytics.
 * Every method forwards to the wrapped view, and displayProfessor and rateProfessor then also call
 * the inherited tracking methods. The channel is "Explore" and the page name is built from the
 * wrapped view's department name during construction, so that name must already be available when
 * wrap is called.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.componenets.professors.AnalyticsProfsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public class AnalyticsProfessorsForDeparmentView extends Analytics
    implements ProfessorsForDepartmentView {

  /**
   * The constructor is private, so this factory is the only way to build the wrapper.
   */
  public static ProfessorsForDepartmentView wrap(ProfessorsForDepartmentView view) {
    return new AnalyticsProfessorsForDeparmentView(view);
  }

  private final ProfessorsForDepartmentView view;

  private AnalyticsProfessorsForDeparmentView(ProfessorsForDepartmentView view) {
    super("Explore", "Professors for " + view.getDepartmentName());
    this.view = view;
  }

  @Override public void showTitle() {
    view.showTitle();
  }

  @Override public void showSchoolSubtitle(boolean show) {
    view.showSchoolSubtitle(show);
  }

  @Override public void hideLoading() {
    view.hideLoading();
  }

  @Override public void displayProfessor(Professor professor) {
    view.displayProfessor(professor);
    // Tracking runs only after the wrapped view has handled the professor, so an exception thrown
    // there skips the event.
    trackViewProf();
  }

  @Override public void setProfessorsViewModel(ProfsPresenter presenter) {
    view.setProfessorsViewModel(presenter);
  }

  @Override public void rateProfessor(Professor professor) {
    view.rateProfessor(professor);
    trackRateProf(professor);
  }

  @Override public String getDepartmentName() {
    return view.getDepartmentName();
  }

  @Override public Observable<ProfessorSearchFilters> getFiltersChanges() {
    return view.getFiltersChanges();
  }

  @Override public ProfsView getProfsView() {
    // Each call builds a fresh wrapper around the inner ProfsView with the same channel and page
    // name, so list-level events are attributed to this page.
    return AnalyticsProfsView.wrap(getChannel(), getPageName(), view.getProfsView());
  }
}
