/*
 * Builds the ratings view model from the injector and the view's professor and class codes, and
 * gives it to the view. On attach it wires each view event and view-model stream together. Every
 * chain is bound to the lifecycle and reports errors to the observer from getLogErrors().
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.calnorix.infrastructure.rx.RxLogs;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;

import rx.Observable;
import rx.Observer;

public class ProfessorDetailsCommentsPresenter extends
                                               AbstractPresenter<ProfessorDetailsCommentsView>
	implements PagePresenter {
	private final Injector inj;
	private final ProfessorRatingsViewModel ratingsViewModel;

	public ProfessorDetailsCommentsPresenter(ProfessorDetailsCommentsView view,
	                                         Injector inj) {
		super(view);
		this.inj = inj;
		// The view must receive the model here, before onAttach asks it for click streams, because
		// the controller builds the adapter that supplies those streams in setRatingsViewModel.
		this.ratingsViewModel =
			ProfessorRatingsViewModel.with(inj, view.getProfessor(),
			                               view.getClassCodes());
		view.setRatingsViewModel(ratingsViewModel);
	}

	@Override public void onAttach() {
		super.onAttach();
		final ProfessorDetailsCommentsView view = getView();
		final Hud hud = view.getHud();
		final Observer<Object> LOG_ERRORS = getLogErrors();

		// Shown once per attach; the ratings chain below hides it on every data change and on
		// error.
		hud.show();

		// Shared with the scroll threshold events below.
		final Observable<Void> ratings =
			ratingsViewModel.getDataSetChangedObservable().replay(1)
			                .refCount();

		// replay(1).refCount() lets one upstream subscription serve both this chain and the scroll
		// chain, and the later subscriber receives the last change replayed.
		ratings.doOnNext(ignored -> view.notifyCommentsDataChanged())
		       .doOnError(hud.getHideAction())
		       .doOnNext(hud.getHideAction())
		       .compose(bindToLifecycle())
		       .subscribe(LOG_ERRORS);

		ratingsViewModel.getItemChangedObservable()
		                .doOnNext(view::notifyItemChanged)
		                .compose(bindToLifecycle())
		                .subscribe(LOG_ERRORS);

		ratingsViewModel.handleClicks(view.getThumbsUpEvents(),
		                              view.getThumbsDownEvents())
		                .compose(bindToLifecycle())
		                .subscribe(LOG_ERRORS);

		// Flag clicks carry an index, which the view model's transformer turns into the
		// ProfessorRating passed to displayFlagRating.
		view.getFlagEvents()
		    .compose(ratingsViewModel.getIndexToItemTransformer())
		    .doOnNext(RxLogs.d(this, "flag"))
		    .doOnNext(view::displayFlagRating)
		    .compose(bindToLifecycle())
		    .subscribe(LOG_ERRORS);

		view.getShowFiltersEvents()
		    .doOnNext(ignored -> view.displayFilters())
		    .compose(bindToLifecycle())
		    .subscribe(LOG_ERRORS);

		view.getRateProfessorEvents()
		    .doOnNext(ignored -> view.rateProfessor(view.getProfessor()))
		    .compose(bindToLifecycle())
		    .subscribe(LOG_ERRORS);

		// Each threshold passed asks the view model for the next page.
		view.getScrollThresholdPassedEvents(ratings)
		    .doOnNext(ignore -> ratingsViewModel.fetchNextPage())
		    .compose(bindToLifecycle())
		    .subscribe(LOG_ERRORS);
	}

	@Override public void onSelected() {
		getView().showTitle();
	}

	/**
	 * Adds nothing beyond the view model's dependencies; the controller passes its TabsComp here.
	 */
	public interface Injector
		extends ProfessorRatingsViewModel.Injector {
	}
}
