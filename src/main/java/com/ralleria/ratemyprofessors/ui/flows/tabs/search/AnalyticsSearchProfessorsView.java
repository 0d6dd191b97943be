/*
 * Decorates a SearchProfessorsView with analytics, built with "Search" for both Analytics
 * constructor arguments. Every interface call is passed to the wrapped view, and a few also record
 * an event: showing the search bar calls track(), displaying or rating a professor records that
 * action after delegating, and recent-search selections are tracked as they flow through the
 * returned stream. getProfsView() wraps the inner professors view with the same channel and page
 * name, so list events are tracked under the same labels.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.componenets.professors.AnalyticsProfsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public class AnalyticsSearchProfessorsView extends Analytics implements SearchProfessorsView {
    private final SearchProfessorsView view;

    /**
     * The only way to build the decorator, since the constructor is private; callers keep the
     * plain SearchProfessorsView type.
     */
    public static SearchProfessorsView wrap(SearchProfessorsView view) {
        return new AnalyticsSearchProfessorsView(view);
    }

    private AnalyticsSearchProfessorsView(SearchProfessorsView view) {
        super("Search", "Search");
        this.view = view;
    }

    @Override
    public void showSearchBar() {
        view.showSearchBar();

        // Tracked after delegating, so nothing is recorded if the wrapped showSearchBar() throws.
        track();
    }

    @Override
    public Observable<String> getSearchTextChanges() {
        return view.getSearchTextChanges();
    }

    @Override
    public void setProfsPresenter(ProfsPresenter profsPresenter) {
        view.setProfsPresenter(profsPresenter);
    }

    @Override
    public void setRecentSearchesDataSource(RxDataSource<String> dataSource) {
        view.setRecentSearchesDataSource(dataSource);
    }

    @Override
    public void notifyRecentSearchesChanged() {
        view.notifyRecentSearchesChanged();
    }

    @Override
    public Observable<Integer> getRemoveRecentSearchEvents() {
        return view.getRemoveRecentSearchEvents();
    }

    @Override
    public Observable<Integer> getRecentSearchSelectedEvents() {
        // Tracking happens once per emitted index and only while the returned stream is
        // subscribed; the index itself passes through unchanged.
        return view.getRecentSearchSelectedEvents()
            .doOnNext(index -> trackRecentSearchSelected());
    }

    @Override
    public void searchFor(String name) {
        view.searchFor(name);
    }

    @Override
    public void displayRecentSearches(boolean display) {
        view.displayRecentSearches(display);
    }

    @Override
    public Observable<None> getNoProfessorsFoundSelectedEvents() {
        return view.getNoProfessorsFoundSelectedEvents();
    }

    @Override
    public Observable<None> getDidNotFindProfessorSelectedEvents() {
        return view.getDidNotFindProfessorSelectedEvents();
    }

    @Override
    public void displayAddProfessor() {
        view.displayAddProfessor();
    }

    @Override
    public void displayProfessor(Professor p) {
        view.displayProfessor(p);

        trackViewProf();
    }

    @Override
    public void rateProfessor(Professor p) {
        view.rateProfessor(p);

        trackRateProf(p);
    }

    @Override
    public ProfsView getProfsView() {
        // A new wrapper is built on every call, each one decorating whatever the inner view
        // returns at that moment.
        return AnalyticsProfsView.wrap(getChannel(), getPageName(), view.getProfsView());
    }

    @Override
    public Hud getHud() {
        return view.getHud();
    }

    @Override
    public Observable<ProfessorSearchFilters> getFiltersChanges() {
        return view.getFiltersChanges();
    }

    @Override
    public void setNoResultsForDepartments(String names) {
        view.setNoResultsForDepartments(names);
    }

    @Override
    public void setNoResultsWithFilters() {
        view.setNoResultsWithFilters();
    }

    @Override
    public void setNoResultsDefault() {
        view.setNoResultsDefault();
    }
}
