/*
 * Search tab screen. It acts as the SearchProfessorsView that SearchProfessorsPresenter drives and
 * as the listener for the filter overlay. inject() fills the injected fields, builds the progress
 * hud over the list, inflates the search bar once for reuse in the navigation bar, and creates the
 * presenter with this controller wrapped for analytics. Query text, filter choices and
 * recent-search clicks leave as Rx streams, and results, no-results texts and navigation come back
 * in through the view methods. The current filters live in a field, and a BehaviorRelay re-emits
 * each new value.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.HideKeyboardScrollListener;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.Explore;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.RecentSearchesViewHolder;
import com.ralleria.ratemyprofessors.ui.components.departments.AllDepartments;
import com.ralleria.ratemyprofessors.ui.components.filters.SearchFiltersController;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.utility.Differ;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class SearchProfessorsController
    extends BaseController<SearchProfessorsPresenter>
    implements Tab, SearchProfessorsView, SearchFiltersController.Listener {

    /**
     * Bound from layout_search; onTabReSelected() null-checks two of these because they can be
     * unset when no views are bound.
     */
    @BindView(R.id.professorsView) ProfessorsView professorsView;
    @BindView(R.id.recentSearchesRecyclerView) RecyclerView recentSearchesRecyclerView;
    @BindView(R.id.recentSearchesContainer) ViewGroup recentSearchesContainer;

    /**
     * Filled by SearchProfessorsController_MembersInjector via TabsComp; tags and
     * fetchAndWatchUserDepartments feed the filter overlay, and the actions perform navigation.
     */
    @Inject @RateProfessor Action1<? super Professor> rateProfessor;
    @Inject @Explore Observable<List<Tag>> tags;
    @Inject @AllDepartments Observable<List<Department>> fetchAndWatchUserDepartments;
    @Inject Action2<Controller, Professor> displayProfessor;
    @Inject DisplayWebViewController displayWebViewController;
    @Inject NavigationBar navigationBar;
    @Inject AppBarLayout appBarLayout;
    @Inject DisplayOverlay displayOverlay;

    /**
     * Set in inject(): hud covers professorsView, and searchLayout with its searchView is inflated
     * once, then reused each time showSearchBar() installs it.
     */
    Hud hud;
    ViewGroup searchLayout;
    View filterButton;
    SearchView searchView;

    /**
     * Created in setRecentSearchesDataSource(); notifyRecentSearchesChanged() and both
     * recent-search event getters dereference them, so that setter must run first.
     */
    private DataSourceAdapter<String> recentSearchesAdapter;
    private Differ<String> differ;

    /**
     * filters pre-fills the filter overlay; filtersRelay starts with the default instance, so a
     * subscriber to getFiltersChanges() first receives the current filters, then each replacement.
     */
    private ProfessorSearchFilters filters = new ProfessorSearchFilters();
    private BehaviorRelay<ProfessorSearchFilters> filtersRelay = BehaviorRelay.create(filters);

    public static SearchProfessorsController create() {
        return new SearchProfessorsController();
    }

    @Override
    public void inject() {
        // The same TabsComp that injects the @Inject fields is also passed to the presenter as its
        // dependency source.
        TabsComp comp = Deps.with(this, TabsComp.class);
        comp.inject(this);

        hud = ProgressHud.from(professorsView, R.layout.hud_cover_off_center);

        // Cache searchbar
        searchLayout = (ViewGroup) LayoutInflater.from(getActivity())
            .inflate(R.layout.searchbar, navigationBar.getRootView(), false);
        // searchLayout was inflated with attachToRoot false, so these lookups run on a detached
        // tree that showSearchBar() later hands to displayCustomView().
        searchView = (SearchView) searchLayout.findViewById(R.id.searchView);
        filterButton = searchLayout.findViewById(R.id.filterButton);

        // The presenter gets the analytics wrapper, not this controller, so its calls such as
        // displayProfessor and rateProfessor are tracked as well as performed.
        setPresenter(new SearchProfessorsPresenter(
            AnalyticsSearchProfessorsView.wrap(this),
            comp
        ));
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
        Timber.d("onViewsBound() called");
        recentSearchesRecyclerView.addOnScrollListener(HideKeyboardScrollListener.create());

        recentSearchesRecyclerView.addItemDecoration(
            new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public View showKeyboardOnAttachForView() {
        return searchView;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        Timber.d("onAttach() called with: view = [" + view + "]");

        // Make sure the app bar is fully expanded
        appBarLayout.setExpanded(true, true);

        // Both subscriptions end through bindToLifecycle() and log errors via RxLogs; a navigation
        // icon click clears the search field's focus and hides the keyboard.
        navigationBar.getNavigationClicks()
                     .compose(bindToLifecycle())
                     .doOnNext(o -> Views.hideKeyboardAndClearFocus(searchView))
                     .subscribe(RxLogs.errors(this));

        // The overlay is seeded with the current filters and gets this controller as listener, so
        // its result returns through onFiltersSelected().
        navigationBar.getMenuItemClicks(R.id.filter).compose(bindToLifecycle())
                     .doOnNext(item -> displayOverlay.call(
                         this,
                         SearchFiltersController.with(
                             filters.getSort(),
                             fetchAndWatchUserDepartments,
                             filters.getSelectedDepartments(),
                             tags,
                             filters.getSelectedTags(),
                             filters.isAnySchool(),
                             this
                         )
                     )).subscribe(RxLogs.errors(this));
    }

    /**
     * Runs for every query event; only a submitted query, such as one from searchFor(), dismisses
     * the keyboard, while plain typing keeps it open.
     */
    void hideKeyboardIfSubmitted(SearchViewQueryTextEvent e) {
        if (e.isSubmitted()) {
            Views.hideKeyboardAndClearFocus(searchView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_search;
    }

    @Override
    public void onTabReSelected() {
        Timber.d("onTabReSelected() called");
        // Either view may be null when views are not bound, so each is checked before scrolling.
        if (recentSearchesRecyclerView != null) {
            recentSearchesRecyclerView.smoothScrollToPosition(0);
        }
        if (professorsView != null) {
            professorsView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showSearchBar() {
        Timber.d("showSearchBar:");
        // Each call re-installs the search icon, the cached searchLayout and the filter menu, so
        // leaving and returning to the tab restores the same bar.
        navigationBar.setNavigationIcon(R.drawable.ic_search_24dp)
                     .displayCustomView(searchLayout)
                     .setMenu(R.menu.professor_filter);
    }

    @Override
    public Observable<String> getSearchTextChanges() {
        // Typing "sm", "smi", "smit" with gaps under 250 ms emits only "smit", once 250 ms pass
        // without a new event. debounce delivers on RxJava's computation scheduler, so the text is
        // moved back to the main thread before subscribers see it.
        return RxSearchView.queryTextChangeEvents(this.searchView)
            .doOnNext(this::hideKeyboardIfSubmitted)
            .map(SearchViewQueryTextEvent::queryText)
            .debounce(250, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setProfsPresenter(ProfsPresenter presenter) {
        professorsView.bindTo(presenter);
    }

    @Override
    public void setRecentSearchesDataSource(RxDataSource<String> dataSource) {
        // Calling this again replaces both adapter and differ; event streams taken earlier from
        // the recent-search getters still refer to the old adapter.
        recentSearchesAdapter = DataSourceAdapter.with(dataSource, RecentSearchesViewHolder.creator());
        differ = Differ.with(dataSource, recentSearchesAdapter);

        recentSearchesRecyclerView.setAdapter(recentSearchesAdapter);
        recentSearchesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void notifyRecentSearchesChanged() {
        differ.notifyDataSetChanged();
    }

    @Override
    public Observable<Integer> getRemoveRecentSearchEvents() {
        return recentSearchesAdapter.itemClicks(R.id.removeButton);
    }

    @Override
    public Observable<Integer> getRecentSearchSelectedEvents() {
        return recentSearchesAdapter.itemClicks(R.id.recentSearchItem);
    }

    @Override
    public void searchFor(String name) {
        // True forces submission
        searchView.setQuery(name, true);
    }

    @Override
    public void displayRecentSearches(boolean display) {
        // The flag is passed inverted to the second container, so the results list and recent
        // searches always get opposite visibility.
        Views.gone(professorsView, display);
        Views.gone(recentSearchesContainer, !display);
    }

    @Override
    public Observable<None> getNoProfessorsFoundSelectedEvents() {
        // Each click becomes the None.INSTANCE marker, since subscribers only need to know that a
        // click happened.
        return professorsView.noResultsClicks().map(None.INSTANCE);
    }

    @Override
    public Observable<None> getDidNotFindProfessorSelectedEvents() {
        return professorsView.footerClicks().map(None.INSTANCE);
    }

    @Override
    public void displayAddProfessor() {
        Timber.d("displayAddProfessor()");
        String title = getString(R.string.add_new_professor);
        final String url = "https://www.site.example/AddTeacher.jsp";
        displayWebViewController.call(this, title, url, true);
    }

    @Override
    public void displayProfessor(Professor p) {
        displayProfessor.call(this, p);
    }

    @Override
    public void rateProfessor(Professor p) {
        rateProfessor.call(p);
    }

    @Override
    public ProfsView getProfsView() {
        return professorsView;
    }

    @Override
    public Hud getHud() {
        return hud;
    }

    @Override
    public void onFiltersSelected(
        @Nullable ProfessorSearchFilters.Sort sort,
        List<Department> selectedDepartments,
        boolean anySchool,
        List<Tag> tags
    ) {
        // A new filters object replaces the old one before the relay emits it; sort may be null
        // and the lists are passed on as given.
        filters = new ProfessorSearchFilters(sort, selectedDepartments, anySchool, tags);
        filtersRelay.call(filters);
    }

    @Override
    public Observable<ProfessorSearchFilters> getFiltersChanges() {
        return filtersRelay;
    }

    @Override
    public void setNoResultsForDepartments(String names) {
        // names fills the no_professors_found_in_s format argument as plain text, while the other
        // two no-results variants parse their strings as HTML.
        professorsView.replaceNoResultsText(getString(R.string.no_professors_found_in_s, names));
    }

    @Override
    public void setNoResultsWithFilters() {
        Spanned text = Html.fromHtml(getString(R.string.no_professors_found_try_removing_filters_add_to_help));
        professorsView.replaceNoResultsText(text);
    }

    @Override
    public void setNoResultsDefault() {
        Spanned text = Html.fromHtml(getString(R.string.no_professors_found_add_to_help));
        professorsView.replaceNoResultsText(text);
    }
}
