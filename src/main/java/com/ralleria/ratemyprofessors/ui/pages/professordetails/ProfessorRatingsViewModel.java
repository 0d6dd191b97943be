/*
 * Holds a paged, filterable list of one professor's ratings and serves it as an RxDataSource. The
 * first subscription to getDataSetChangedObservable loads page 1. fetchNextPage then appends
 * further pages while fewer items are held than the latest total. updateCommentsWith changes the
 * sort and class filter and reloads from page 1. Helpfulness votes replace single ratings in place
 * and announce their position on itemChangedRelay.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.utilities.Lists;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

import timber.log.Timber;

public class ProfessorRatingsViewModel implements RxDataSource<ProfessorRating> {

  private final FetchRatingsForProfessor fetchRatingsForProfessor;
  private final IncrementRatingHelpfulness incrementRatingHelpfulness;
  private final DecrementRatingHelpfulness decrementRatingHelpfulness;

  private final ProfessorFull prof;
  private final List<String> classCodes;
  /**
   * The list is mutated in place: page 1 clears it and every other page appends to it.
   */
  private final List<ProfessorRating> ratings;
  /**
   * Used only to compute the next page number from the count held.
   */
  private final int pageSize = 20;

  private final PublishRelay<Void> dataSetChangedRelay = PublishRelay.create();
  private final PublishRelay<Integer> itemChangedRelay = PublishRelay.create();
  /**
   * Seeded with the professor's total, then replaced by each fetched page's total. isNextPage
   * compares the held count against this value.
   */
  final BehaviorRelay<Integer> totalRatingsRelay;
  private final IndexToItemTransformer<ProfessorRating> indexToItemTransformer;
  private String sortKey = null;
  private List<String> selectedClasses = Lists.empty();

  public static ProfessorRatingsViewModel with(Injector injector, ProfessorFull prof,
                                               List<String> classCodes) {
    // The capacity is only a presize of the total plus 10.
    final List<ProfessorRating> ratings = Lists.arrayList(prof.getTotalRatings() + 10);
    return new ProfessorRatingsViewModel(injector, prof, classCodes, ratings);
  }

  public static <T> ProfessorRatingsViewModel with(Injector injector, ProfessorFull prof,
                                                   List<String> classCodes,
                                                   List<ProfessorRating> ratings) {
    return new ProfessorRatingsViewModel(injector, prof, classCodes, ratings);
  }

  private ProfessorRatingsViewModel(Injector injector, ProfessorFull prof, List<String> classCodes,
                                    List<ProfessorRating> ratings) {
    // The transformer is built on this data source, so it resolves indexes against this list.
    indexToItemTransformer = IndexToItemTransformer.with(this);
    this.fetchRatingsForProfessor = injector.getFetchRatingsForProfessor();
    this.incrementRatingHelpfulness = injector.getIncrementRatingHelpfulness();
    this.decrementRatingHelpfulness = injector.getDecrementRatingHelpfulness();
    this.prof = prof;
    this.classCodes = classCodes;
    this.ratings = ratings;
    totalRatingsRelay = BehaviorRelay.create(prof.getTotalRatings());
  }

  /**
   * True while fewer ratings are held than the total for the current sort and class filter.
   */
  boolean isNextPage() {
    return ratings.size() < totalRatingsRelay.getValue();
  }

  /**
   * Fetches the next page of results and appends it to our list.
   */
  public void fetchNextPage() {
    if (isNextPage()) {
      // For example, with 40 ratings held, 40 / 20 + 1 requests page 3.
      final int pageNum = (ratings.size() / pageSize) + 1;
      // After the page is appended, dataSetChangedRelay tells listeners to refresh, and errors are
      // logged.
      fetchAndSavePage(pageNum).doOnNext(dataSetChangedRelay).subscribe(RxLogs.errors(this));
    }
  }

  Observable<Void> fetchAndSavePage(final int pageNumber) {
    // Each fetch uses the current sortKey and class filter. sortKey starts as null.
    return fetchRatingsForProfessor.call(prof, pageNumber, sortKey, selectedClasses)
        .doOnNext(page -> {
          // Page 1 replaces the list, so a reload after a filter change does not append to stale
          // items.
          if (pageNumber == 1) {
            ratings.clear();
          }
          ratings.addAll(page.getItems());
          // The total is refreshed on every page because the filter can change it.
          totalRatingsRelay.call(page.getTotalItems());
          Timber.d("pageItemsSize = %d, totalItems = %d", page.getItems().size(), totalRatingsRelay.getValue());
        })
        .map(RxMappers.toVoid());
  }

  @Override
  public int size() {
    return ratings.size();
  }

  @Override
  public ProfessorRating get(int i) {
    return ratings.get(i);
  }

  @Override
  public @Nullable ProfessorRating getOrNull(int i) {
    return Lists.getOrNull(ratings, i);
  }

  @Override
  public List<ProfessorRating> asList() {
    return Lists.makeImmutable(ratings);
  }

  @Override
  public Observable<Void> getDataSetChangedObservable() {
    // Every subscriber triggers its own page 1 fetch, then receives later change signals from the
    // relay.
    return fetchAndSavePage(1)
        .mergeWith(dataSetChangedRelay);
  }

  public Observable<Integer> getItemChangedObservable() {
    return itemChangedRelay;
  }

  public Observable<Integer> getTotalRatingsObservable() {
    return totalRatingsRelay;
  }

  public List<String> getClassCodes() {
    return classCodes;
  }

  public void updateCommentsWith(String sort, List<String> selectedClasses) {
    Timber.d("updateCommentsWith() called with: sort = [" + sort + "], " +
        "selectedClasses = [" + selectedClasses + "]");
    this.sortKey = sort;
    // The filter is stored through Lists.makeImmutable, and later pages read it.
    this.selectedClasses = Lists.makeImmutable(selectedClasses);
    // Changing sort or filter restarts at page 1 and then signals a data set change.
    fetchAndSavePage(1).doOnNext(dataSetChangedRelay).subscribe(RxLogs.observer(this));
  }

  public String getSortKey() {
    return sortKey;
  }

  public List<String> getSelectedClasses() {
    return selectedClasses;
  }

  /**
   * Replaces the changed rating in the list and emits its position.
   */
  void updateRating(ProfessorRating rating) {
    // replaceRatingInList returns the position it replaced, which is emitted so a single row can
    // refresh.
    final int replace = MappersKt.replaceRatingInList(rating, ratings);
    itemChangedRelay.call(replace);
  }


  /**
   * Raises or lowers the helpfulness of the rating at each clicked index.
   */
  public Observable<Void> handleClicks(Observable<Integer> voteUpEvents,
                                       Observable<Integer> voteDownEvents) {
    // Each clicked index becomes its rating through the transformer. The helpfulness interactor is
    // then applied, and the returned rating replaces the old one in the list.
    Observable<ProfessorRating> o = Observable.merge(
        voteUpEvents.compose(indexToItemTransformer)
            .flatMap(incrementRatingHelpfulness)
            .doOnNext(this::updateRating),
        voteDownEvents.compose(indexToItemTransformer)
            .flatMap(decrementRatingHelpfulness)
            .doOnNext(this::updateRating));
    return o.map(RxMappers.toVoid());
  }

  public IndexToItemTransformer<ProfessorRating> getIndexToItemTransformer() {
    return indexToItemTransformer;
  }

  /**
   * Supplies the three interactors, each read once in the constructor.
   */
  public interface Injector {
    FetchRatingsForProfessor getFetchRatingsForProfessor();

    IncrementRatingHelpfulness getIncrementRatingHelpfulness();

    DecrementRatingHelpfulness getDecrementRatingHelpfulness();
  }
}
