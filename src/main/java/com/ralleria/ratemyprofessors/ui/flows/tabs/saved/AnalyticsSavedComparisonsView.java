/*
 * Wraps a SavedComparisonsView so that each call still reaches the wrapped view, while some calls
 * also record analytics through the Analytics base class. Most methods only delegate.
 * displayComparison sends a selection event after delegating. The delete event stream sends an
 * unsave event for each index it emits. showTitle calls the base track() with no arguments. The
 * channel and page name given to the base class are fixed when the wrapper is built.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.calnorix.infrastructure.RxDataSource;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import rx.Observable;

public class AnalyticsSavedComparisonsView extends Analytics implements SavedComparisonsView {

    private final SavedComparisonsView view;

    public static SavedComparisonsView wrap(SavedComparisonsView view) {
        return new AnalyticsSavedComparisonsView(view);
    }

    private AnalyticsSavedComparisonsView(SavedComparisonsView view) {
        // Every tracking call on this wrapper uses these two names.
        super("Saved", "Saved_Comparisons");
        this.view = view;
    }

    @Override
    public void setComparisonDataSource(RxDataSource<Comparison> dataSource, Observable<Integer> countModel) {
        view.setComparisonDataSource(dataSource, countModel);
    }

    @Override
    public void notifyComparisonsDataSetChanged() {
        view.notifyComparisonsDataSetChanged();
    }

    @Override
    public Observable<Integer> getComparisonSelectedEvents() {
        return view.getComparisonSelectedEvents();
    }

    @Override
    public void displayComparison(Comparison comparison) {
        view.displayComparison(comparison);
        // Tracking runs only after the wrapped view returns, so an exception thrown while
        // displaying skips the event.
        track("RMP Android app", from(
                "rmp.actPageName", getPageName(),
                "rmp.actName", "ComparisonSelected",
                "rmp.destURL", "Comparison"
        ));
    }

    @Override
    public Observable<Integer> getDeleteComparisonEvents() {
        // Tracking is a doOnNext side effect. It fires only while the returned stream is
        // subscribed, once for each index delivered to each subscriber.
        return view.getDeleteComparisonEvents().doOnNext(aInt -> trackUnSaveComparison());
    }

    @Override
    public void setNoComparisons(boolean empty) {
        view.setNoComparisons(empty);
    }

    @Override
    public void showTitle() {
        view.showTitle();
        track();
    }
}
