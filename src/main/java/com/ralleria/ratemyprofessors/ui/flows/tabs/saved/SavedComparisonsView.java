/*
 * Lists the calls SavedComparisonsPresenter makes on the saved-comparisons screen: giving it the
 * data and count, notifying changes, exposing selection and delete clicks as row indices, and
 * toggling the empty state and title.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.calnorix.infrastructure.RxDataSource;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import rx.Observable;

public interface SavedComparisonsView {

    void setComparisonDataSource(RxDataSource<Comparison> comparisonDataSource, Observable<Integer> countModel);

    void notifyComparisonsDataSetChanged();

    /**
     * Emits row indices, which the presenter resolves to items through its data source.
     */
    Observable<Integer> getComparisonSelectedEvents();

    void displayComparison(Comparison comparison);

    Observable<Integer> getDeleteComparisonEvents();

    /**
     * True means the list is empty.
     */
    void setNoComparisons(boolean empty);

    void showTitle();
}
