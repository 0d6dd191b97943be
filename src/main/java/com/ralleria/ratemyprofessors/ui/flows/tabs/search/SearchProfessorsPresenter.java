/*
 * Drives the professor search screen. Trimmed search text and search filters from the view are
 * combined into interactor searches, and the latest results are fed to a single-row
 * ProfsPresenter. A relay switches the recent-searches list on whenever the text is empty.
 * onAttach wires view events to actions for the lifetime of the attachment: removing or picking a
 * recent search, opening or rating a professor, saving the search term, offering to add a
 * professor, and picking the no-results message. All of these chains route errors to the observer
 * from getLogErrors.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.utilities.Joiner;
import com.calnorix.utilities.Lists;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.SaveRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.SearchProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.values.RecentSearches;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchProfessorsPresenter extends AbstractPresenter<SearchProfessorsView> {

  private final SaveRecentSearchAction saveRecentSearchAction;
  private final DeleteRecentSearchAction deleteRecentSearchAction;
  private final SearchProfessorsInteractor searchProfessorsInteractor;
  private final ProfsPresenterFactory profsPresenterFactory;
  private final ProfsPresenter profsPresenter;
  private final PeekProfessor peekProfessor;
  private final RxDataSource<String> recentSearches;
  /**
   * The relay starts at true, so recent searches show until the first non-empty trimmed text
   * arrives. After that, every text value writes whether it is empty.
   */
  private final BehaviorRelay<Boolean> displayRecentSearchesRelay = BehaviorRelay.create(true);

  /**
   * This stays empty until createProfessorsViewModel stores the view's raw text stream.
   * saveCurrentSearchTerm reads it.
   */
  private Observable<String> searchTextObservable = Observable.empty();

  public SearchProfessorsPresenter(SearchProfessorsView view, Injector injector) {
    super(view);
    this.saveRecentSearchAction = injector.getSaveRecentSearchAction();
    this.deleteRecentSearchAction = injector.getDeleteRecentSearchAction();
    this.searchProfessorsInteractor = injector.getSearchProfessorsInteractor();
    this.profsPresenterFactory = injector.getProfessorsViewModelFactory();
    this.peekProfessor = injector.getPeekProfessor();

    // Each list emitted by the injector is sorted before the view sees it.
    this.recentSearches = RxObservableDataSource.from(injector.getRecentSearchesObservable().map(Lists::sort));
    // This runs after super(view), because createProfessorsViewModel reads getView() for the hud
    // and the professors view.
    profsPresenter = createProfessorsViewModel(view.getSearchTextChanges(), view.getFiltersChanges());
    view.setProfsPresenter(profsPresenter);
    view.setRecentSearchesDataSource(recentSearches);
  }

  private ProfsPresenter createProfessorsViewModel(Observable<String> searchTextObservable, Observable<ProfessorSearchFilters> filtersChanges) {
    Hud hud = getView().getHud();
    Action1<Boolean> displayRecentSearchesAction = displayRecentSearchesRelay.asAction();
    this.searchTextObservable = searchTextObservable;
    // combineLatest waits until both text and filters have emitted at least once. After that, each
    // new text or filters value shows the hud and starts a search. For example, "  Smith" and
    // "Smith " both trim to "Smith", so the second one is dropped by distinctUntilChanged. A later
    // filters change still reruns the search with "Smith".
    Observable<Observable<InteractorResult<List<Professor>>>> searchResults = Observable.combineLatest(
        this.searchTextObservable
            .map(String::trim)
            .doOnNext(text -> displayRecentSearchesAction.call(text.isEmpty()))
            .filter(text -> !text.isEmpty())
            .distinctUntilChanged(),
        filtersChanges,
        (text, filters) -> {
          hud.show();
          return searchProfessorsInteractor.call(text, filters);
        });
    // switchMap drops an older search once a newer one starts, so only the latest search delivers.
    // The hud hides on every result, and results without a success value are then dropped.
    Observable<List<Professor>> professorResultsObservable = searchResults
        .switchMap(results -> results)
        .doOnNext(hud.getHideAction())
        .map(InteractorResult::getSuccess)
        .filter(RxFilters.notNull());

    return profsPresenterFactory.singleRow(getView().getProfsView(), professorResultsObservable, peekProfessor);
  }

  @Override
  public void onAttach() {
    super.onAttach();
    SearchProfessorsView view = getView();
    view.showSearchBar();

    // Every chain below ends in this observer, so errors are logged.
    Observer<Object> resetLoadingState = getLogErrors();

    Func1<ProfessorSearchFilters, Boolean> noDepartmentsFilter = filters -> filters.getSelectedDepartments().size() == 0;

    // Whenever the sorted list changes, the view is told to redraw the recent searches.
    recentSearches.getDataSetChangedObservable().compose(bindToLifecycle())
        .doOnNext(ignore -> view.notifyRecentSearchesChanged())
        .subscribe(resetLoadingState);

    // Maps a position to the string at that index of the current sorted list. Removal and
    // selection events therefore act on the entry the user sees.
    Func1<Integer, String> recentSearchLookup = recentSearches::get;
    view.getRemoveRecentSearchEvents().compose(bindToLifecycle())
        .map(recentSearchLookup)
        .doOnNext(deleteRecentSearchAction)
        .subscribe(resetLoadingState);

    // Picking a recent search hands its text to the view to search for.
    view.getRecentSearchSelectedEvents().compose(bindToLifecycle())
        .map(recentSearchLookup)
        .doOnNext(view::searchFor)
        .subscribe(resetLoadingState);

    getDisplayRecentSearchesObservable().compose(bindToLifecycle())
        .doOnNext(view::displayRecentSearches)
        .subscribe(resetLoadingState);

    // A "no professors found" tap leads to adding a professor only when the latest filters select
    // no departments. Taps made before any filters have emitted are dropped by withLatestFrom. A
    // "did not find" tap always leads there.
    Observable.merge(
        view.getNoProfessorsFoundSelectedEvents()
            .withLatestFrom(view.getFiltersChanges(), (__, filters) -> filters)
            .filter(noDepartmentsFilter),
        view.getDidNotFindProfessorSelectedEvents()
    ).compose(bindToLifecycle())
        .doOnNext(__ -> view.displayAddProfessor())
        .subscribe(resetLoadingState);

    // The professor is shown first. The search term is then saved through saveCurrentSearchTerm.
    profsPresenter.getProfessorSelectedObservable().compose(bindToLifecycle())
        .doOnNext(view::displayProfessor)
        .flatMap(__ -> saveCurrentSearchTerm())
        .subscribe(resetLoadingState);

    profsPresenter.getRateProfessorEvents().compose(bindToLifecycle())
        .doOnNext(view::rateProfessor)
        .subscribe(resetLoadingState);

    // Departments take precedence over tags when choosing the no-results message. For example,
    // departments named Math and Physics give "Math, Physics".
    view.getFiltersChanges().compose(bindToLifecycle())
        .doOnNext(filters -> {
          boolean hasSelectedDepartments = filters.getSelectedDepartments().size() > 0;
          boolean hasSelectedTags = filters.getSelectedTags().size() > 0;

          if (hasSelectedDepartments) {
            List<String> departmentNames = Lists.map(filters.getSelectedDepartments(), Department::getName);
            view.setNoResultsForDepartments(Joiner.on(", ").join(departmentNames));
          } else if (hasSelectedTags) {
            view.setNoResultsWithFilters();
          } else {
            view.setNoResultsDefault();
          }
        })
        .subscribe(resetLoadingState);
  }

  /**
   * Subscribes again to the raw, untrimmed text stream and saves only the first value it delivers.
   */
  private Observable<String> saveCurrentSearchTerm() {
    return searchTextObservable
        .take(1)
        .doOnNext(saveRecentSearchAction);
  }

  private Observable<Boolean> getDisplayRecentSearchesObservable() {
    return displayRecentSearchesRelay.asObservable();
  }

  public interface Injector {
    ProfsPresenterFactory getProfessorsViewModelFactory();

    PeekProfessor getPeekProfessor();

    SearchProfessorsInteractor getSearchProfessorsInteractor();

    DeleteRecentSearchAction getDeleteRecentSearchAction();

    SaveRecentSearchAction getSaveRecentSearchAction();

    @RecentSearches
    Observable<List<String>> getRecentSearchesObservable();
  }
}
