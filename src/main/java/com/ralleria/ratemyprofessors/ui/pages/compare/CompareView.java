/*
 * Contract the compare presenter drives: it receives the card data source, supplies row events as
 * list positions, holds the current comparison and editing state, and shows saving, save and
 * footer states.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import rx.Observable;

public interface CompareView {
  void setDataSource(RxDataSource<ComparePresenter.CardData> dataSource);

  /**
   * Emits positions into the data source, and the presenter resolves them to cards.
   */
  Observable<Integer> getToggleSaveProfessorEvents();

  Observable<Integer> getRemoveProfessorEvents();

  Observable<Integer> getRateProfessorEvents();

  void notifyComparisonsDataSetChanged();

  void rateProfessor(Professor professor);

  /**
   * May be null, and the save flow filters that out.
   */
  Comparison getCurrentComparison();

  void setCurrentComparison(Comparison currentComparison);

  boolean isCurrentComparison();

  Observable<None> getTrashClicks();

  void removeCurrentComparison();

  boolean isNameBeingEdited();

  Observable<None> getSaveClicks();

  Observable<String> getSaveNameEvents();

  String getEditedName();

  void endEditingName();

  void showSaving();

  void showSave();

  void showFooter();

  void hideFooter();
}
