/*
 * Contract through which the comments presenter reads the professor, hands over its view model,
 * observes button clicks and scrolling, and triggers list refreshes and dialogs;
 * ProfessorDetailsCommentsController implements it.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;

import java.util.List;

import rx.Observable;

public interface ProfessorDetailsCommentsView {
	ProfessorFull getProfessor();

	List<String> getClassCodes();

	/**
	 * Called in the presenter constructor, before onAttach asks for any event stream.
	 */
	void setRatingsViewModel(ProfessorRatingsViewModel ratingsViewModel);

	Hud getHud();

	void notifyCommentsDataChanged();

	Observable<Integer> getThumbsUpEvents();

	Observable<Integer> getThumbsDownEvents();

	Observable<Integer> getFlagEvents();

	Observable<Object> getShowFiltersEvents();

	Observable<Object> getRateProfessorEvents();

	void showTitle();

	Observable<Object>
	getScrollThresholdPassedEvents(Observable<Void> dataSetChanged);

	/**
	 * pair is the item index from the view model's item-changed stream.
	 */
	void notifyItemChanged(Integer pair);

	void displayFlagRating(ProfessorRating first);

	void displayFilters();

	void rateProfessor(ProfessorFull professor);
}
