/*
 * Decorates the comments-page view with analytics and passes every view call through to the
 * wrapped view. Showing the title records a page view under "Professor", with a page name built
 * from the professor and "Comments". The thumbs-up and thumbs-down streams record an event for
 * each value as it reaches a subscriber, and rating a professor records an event after the wrapped
 * view has handled it. The remaining members only delegate.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;

import java.util.List;

import rx.Observable;

public class AnalyticsProfessorDetailsCommentsView
        extends BaseAnalytics<ProfessorDetailsCommentsView>
        implements ProfessorDetailsCommentsView {

    public static ProfessorDetailsCommentsView wrap(ProfessorDetailsCommentsView view, Professor professor) {
        return new AnalyticsProfessorDetailsCommentsView(view, professor);
    }

    /**
     * Unlike the classes wrapper this constructor is public, so instances can also be built
     * without wrap.
     */
    public AnalyticsProfessorDetailsCommentsView(ProfessorDetailsCommentsView view, Professor professor) {
        super("Professor", generateProfessorPageName(professor, "Comments"), view);
    }

    @Override
    public void showTitle() {
        getView().showTitle();
        track();
    }

    @Override
    public ProfessorFull getProfessor() {
        return getView().getProfessor();
    }

    @Override
    public List<String> getClassCodes() {
        return getView().getClassCodes();
    }

    @Override
    public Hud getHud() {
        return getView().getHud();
    }

    @Override
    public Observable<Integer> getThumbsUpEvents() {
        // Tracking is attached to each subscription, so with two subscribers every tap is recorded
        // twice.
        return getView().getThumbsUpEvents()
                .doOnNext(integer -> trackThumbsUp());
    }

    @Override
    public Observable<Integer> getThumbsDownEvents() {
        return getView().getThumbsDownEvents()
                .doOnNext(integer -> trackThumbsDown());
    }

    @Override
    public Observable<Integer> getFlagEvents() {
        // Flag taps, filter requests, rate requests and scroll-threshold events pass through
        // without any tracking.
        return getView().getFlagEvents();
    }

    @Override
    public Observable<Object> getShowFiltersEvents() {
        return getView().getShowFiltersEvents();
    }

    @Override
    public Observable<Object> getRateProfessorEvents() {
        return getView().getRateProfessorEvents();
    }

    @Override
    public Observable<Object> getScrollThresholdPassedEvents(Observable<Void> filterObservable) {
        return getView().getScrollThresholdPassedEvents(filterObservable);
    }

    @Override
    public void setRatingsViewModel(ProfessorRatingsViewModel viewModel) {
        getView().setRatingsViewModel(viewModel);
    }

    @Override
    public void notifyCommentsDataChanged() {
        getView().notifyCommentsDataChanged();
    }

    @Override
    public void notifyItemChanged(Integer adapterPosition) {
        getView().notifyItemChanged(adapterPosition);
    }

    @Override
    public void displayFlagRating(ProfessorRating item) {
        getView().displayFlagRating(item);
    }

    @Override
    public void displayFilters() {
        getView().displayFilters();
    }

    @Override
    public void rateProfessor(ProfessorFull professor) {
        getView().rateProfessor(professor);
        // Tracking runs after the view call, so an exception from rateProfessor skips the event.
        trackRateProf(professor);
    }
}
