/*
 * Drives the ratings page. The constructor reads the professor once from the delegate and pushes
 * ratings, the total count, an ad and tags to the view. onAttach wires two click streams: rate
 * clicks call view.rateProfessor with the stored professor, and comment clicks call
 * delegate.displayComments.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

import rx.Observable;

import timber.log.Timber;

public class ProfessorDetailsRatingsPresenter
    extends AbstractPresenter<ProfessorDetailsRatingsView>
    implements PagePresenter {

  private final Delegate delegate;
  /**
   * This field is read once in the constructor, so a different professor returned by the delegate
   * later is never displayed or rated.
   */
  private final ProfessorFull prof;

  public ProfessorDetailsRatingsPresenter(final ProfessorDetailsRatingsView view, final Delegate delegate) {
    super(view);
    this.delegate = delegate;
    prof = delegate.getProfessor();

    view.displayRatingsForProfessor(prof);
    view.setTotalRatings(prof.getTotalRatings());
    view.displayAd();
    view.setTagsObservable(Observable.just(prof.getTags()));
  }

  @Override public void onAttach() {
    super.onAttach();

    final ProfessorDetailsRatingsView view = getView();

    // Rate professor clicks
    view.getRateProfessorEvents()
        .compose(bindToLifecycle())
        .doOnNext(o -> {
          final ProfessorFull professor = prof;
          view.rateProfessor(professor);
        })
        .subscribe(getLogErrors());

    // Display comments clicks
    view.getDisplayCommentsEvents()
        .compose(bindToLifecycle())
        .doOnNext(o -> delegate.displayComments())
        .subscribe(getLogErrors());
  }

  @Override public void onSelected() {
    Timber.d("onSelected() called");
    // With the analytics wrapper that the controller supplies as the view, this call is what
    // records the page view.
    getView().showTitle();
  }

  public interface Delegate {
    void displayComments();

    ProfessorFull getProfessor();
  }
}
