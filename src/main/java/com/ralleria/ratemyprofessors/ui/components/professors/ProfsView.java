/*
 * Contract a professor-list screen must meet: row actions arrive as streams of row indices, which
 * the presenter resolves against its current list. Peek-view actions arrive as Professor objects,
 * and the presenter calls the notify and showNoResultsView methods to redraw.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import com.ralleria.ratemyprofessors.domain.models.Professor;

import rx.Observable;

public interface ProfsView extends PeekActionReceiver {

    /**
     * Indices must match the order of the list the presenter last received.
     */
    Observable<Integer> getViewEvents();

    Observable<Integer> getPeekEvents();

    Observable<Integer> getRateEvents();

    Observable<Integer> getSaveEvents();

    Observable<Integer> getUnsaveEvents();

    Observable<Integer> getCompareEvents();

    Observable<Professor> getPeekCompareEvents();

    Observable<Professor> getPeekRateEvents();

    Observable<Professor> getPeekShareEvents();

    Observable<Professor> getPeekViewEvents();

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void showNoResultsView(boolean show);

    void replaceNoResultsText(final CharSequence text);
}
