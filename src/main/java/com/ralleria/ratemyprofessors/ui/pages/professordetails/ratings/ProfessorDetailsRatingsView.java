/*
 * Lists what the ratings presenter needs from its view: display calls for ratings, the total
 * count, an ad and tags, an action that starts rating, a title hook and two click streams. The
 * controller implements it, and the analytics class decorates it.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.List;

import rx.Observable;

public interface ProfessorDetailsRatingsView {
  void showTitle();

  void setTotalRatings(int totalRatings);

  void displayRatingsForProfessor(final ProfessorFull professorFull);

  void displayAd();

  void setTagsObservable(Observable<List<Tag>> tags);

  void rateProfessor(Professor professor);

  Observable<Object> getRateProfessorEvents();

  Observable<Object> getDisplayCommentsEvents();
}
