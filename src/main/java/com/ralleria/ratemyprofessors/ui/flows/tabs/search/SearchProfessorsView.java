/*
 * Defines what the search presenter needs from its screen. The screen supplies input streams for
 * search text, filters, recent-search taps by position and no-result taps. It also exposes the
 * hud, the professors view and UI commands the presenter calls, such as showing recent searches,
 * setting no-results messages and opening a professor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public interface SearchProfessorsView {
  ProfsView getProfsView();

  void setProfsPresenter(ProfsPresenter profsPresenter);

  Hud getHud();

  void displayRecentSearches(boolean display);

  void setRecentSearchesDataSource(RxDataSource<String> recentSearches);

  void showSearchBar();

  /**
   * The presenter calls this with the text of the recent search the user picked.
   */
  void searchFor(String recentSearch);

  void notifyRecentSearchesChanged();

  Observable<ProfessorSearchFilters> getFiltersChanges();

  /**
   * Emits positions that the presenter looks up in the recent-searches data source.
   */
  Observable<Integer> getRecentSearchSelectedEvents();

  /**
   * Emits positions of entries to delete. These index the same sorted list as the selection
   * events.
   */
  Observable<Integer> getRemoveRecentSearchEvents();

  Observable<None> getNoProfessorsFoundSelectedEvents();

  Observable<None> getDidNotFindProfessorSelectedEvents();

  void setNoResultsForDepartments(String departments);

  void setNoResultsDefault();

  void setNoResultsWithFilters();

  void displayAddProfessor();

  void displayProfessor(Professor professor);

  void rateProfessor(Professor professor);

  Observable<String> getSearchTextChanges();
}
