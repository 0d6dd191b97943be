/*
 * Contract the presenter talks to: streams of user events, methods that render data or perform
 * actions, and setters for saved and compared state.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

import java.util.List;

import rx.Observable;

public interface ProfessorDetailsView {
  void bind(ProfessorFull prof, List<ClassRating> classRatings);

  Observable<Object> getRateProfessorEvents();

  void rateProfessor(Professor prof);

  Observable<Object> getSaveEvents();

  Observable<Object> getUnSaveEvents();

  /**
   * The presenter flatMaps this for every save or unsave event.
   */
  Observable<None> saveProfessor(Professor prof);

  Observable<Object> getCompareProfessorEvents();

  Observable<None> compareProfessor(Professor prof);

  void setProfessorSaved(boolean isSaved);

  void setProfessorBeingCompared(boolean isBeingCompared);

  void showTitle();

  Observable<Object> getShareEvents();

  void shareProfessor(Professor prof);

  /**
   * Called when loading the professor details fails.
   */
  void goBack();
}
