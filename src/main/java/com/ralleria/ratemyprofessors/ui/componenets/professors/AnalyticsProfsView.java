/*
 * Decorator that implements ProfsView by passing every call to the wrapped view obtained from
 * BaseAnalytics.getView(). Only the save, unsave and compare event streams gain behaviour:
 * doOnNext calls the matching tracking method from BaseAnalytics, and the emitted positions pass
 * through unchanged. Peek events, selection callbacks and the list-update methods are forwarded
 * with no tracking.
 */
package com.ralleria.ratemyprofessors.ui.componenets.professors;

import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public class AnalyticsProfsView extends BaseAnalytics<ProfsView> implements ProfsView {

    /**
     * Static factory that returns the wrapper typed as ProfsView, so callers can swap it in
     * wherever the plain view was used.
     */
    public static ProfsView wrap(String screenName, String eventCategory, ProfsView view) {
        return new AnalyticsProfsView(screenName, eventCategory, view);
    }

    public AnalyticsProfsView(String screenName, String eventCategory, ProfsView view) {
        super(screenName, eventCategory, view);
    }

    @Override
    public void showNoResultsView(boolean show) {
        getView().showNoResultsView(show);
    }

    @Override
    public void replaceNoResultsText(CharSequence noResultsText) {
        getView().replaceNoResultsText(noResultsText);
    }

    @Override
    public void notifyDataSetChanged() {
        getView().notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        getView().notifyItemChanged(position);
    }

    @Override
    public Observable<Integer> getViewEvents() {
        return getView().getViewEvents();
    }

    @Override
    public Observable<Integer> getPeekEvents() {
        return getView().getPeekEvents();
    }

    @Override
    public Observable<Integer> getRateEvents() {
        return getView().getRateEvents();
    }

    @Override
    public Observable<Integer> getSaveEvents() {
        // Tracking is attached to the returned observable, so it fires once per emitted item for
        // each subscriber; with two subscribers, one save is tracked twice.
        return getView().getSaveEvents().doOnNext(integer -> trackProfSaved());
    }

    @Override
    public Observable<Integer> getUnsaveEvents() {
        return getView().getUnsaveEvents().doOnNext(integer -> trackProfUnsaved());
    }

    @Override
    public Observable<Integer> getCompareEvents() {
        // Same pattern as save: each emitted position triggers trackCompare before reaching the
        // subscriber.
        return getView().getCompareEvents().doOnNext(integer -> trackCompare());
    }

    @Override
    public Observable<Professor> getPeekRateEvents() {
        // The peek-driven streams below are returned as they are, so no tracking is recorded for
        // them here.
        return getView().getPeekRateEvents();
    }

    @Override
    public Observable<Professor> getPeekShareEvents() {
        return getView().getPeekShareEvents();
    }

    @Override
    public Observable<Professor> getPeekCompareEvents() {
        return getView().getPeekCompareEvents();
    }

    @Override
    public Observable<Professor> getPeekViewEvents() {
        return getView().getPeekViewEvents();
    }

    @Override
    public void onRateSelected(Professor prof) {
        // The selection callbacks only delegate, and no tracking happens here.
        getView().onRateSelected(prof);
    }

    @Override
    public void onShareSelected(Professor prof) {
        getView().onShareSelected(prof);
    }

    @Override
    public void onCompareSelected(Professor prof) {
        getView().onCompareSelected(prof);
    }

    @Override
    public void onViewSelected(Professor prof) {
        getView().onViewSelected(prof);
    }
}
