/*
 * Holds the school list shown by the view and decides where each search term's schools come from.
 * An empty term loads the popular-schools stream and shows the heading; any other term asks the
 * search interactor and hides it. Each resulting list is written into the shared data source
 * before the transformer emits, and tapped positions are mapped back to schools from that same
 * source.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.ListDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.rx.RxMappers;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.domain.interactors.SearchSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SchoolsViewModel {

    private final Observable<List<School>> popularSchoolsObservable;

    /**
     * Replays the last selected school to new subscribers.
     */
    private BehaviorRelay<School> relay = BehaviorRelay.create();

    /**
     * Replays the latest heading visibility so a subscriber attaching late still gets it.
     */
    private final BehaviorRelay<Boolean> showListHeadingRelay = BehaviorRelay.create();

    private final SearchSchoolsInteractor searchSchoolsInteractor;

    private final AlertPresenter alertPresenter;

    /**
     * Shared with the adapter, which reads it directly when binding rows.
     */
    private ListDataSource<School> schools = ListDataSource.create();

    @Inject
    public SchoolsViewModel(Observable<List<School>> popularSchoolsObservable,
        SearchSchoolsInteractor searchSchoolsInteractor, AlertPresenter alertPresenter) {
        this.popularSchoolsObservable = popularSchoolsObservable;
        this.searchSchoolsInteractor = searchSchoolsInteractor;
        this.alertPresenter = alertPresenter;
    }

    public DataSource<School> getDataSource() {
        return schools;
    }

    public void setSelectedItems(Observable<Integer> observable) {
        // A position is resolved against whatever list the data source holds when the tap arrives.
        observable.compose(IndexToItemTransformer.with(getDataSource()))
            .subscribe(relay);
    }

    public Observable<School> selectedSchools() {
        return relay.asObservable();
    }

    public Observable.Transformer<CharSequence, Void> getSchoolsTransformer() {
        // switchMap drops the previous term's request when a new term arrives, so only the list for
        // the latest term is applied.
        return observable -> observable.switchMap(searchTerm -> {
            Timber.d("searchTerm = %s", searchTerm);

            Observable<List<School>> schoolsObservable;
            // "" takes the popular schools and shows the heading; "mit" asks the interactor and
            // hides it.
            if (searchTerm.length() > 0) {
                showListHeadingRelay.call(false);
                schoolsObservable = searchSchoolsInteractor.call(searchTerm);
            } else {
                showListHeadingRelay.call(true);
                schoolsObservable = popularSchoolsObservable;
            }
            return schoolsObservable;
        }).doOnNext(schools).map(RxMappers.toVoid());
    }

    public Observable<Boolean> getShowListHeadingObservable() {
        return showListHeadingRelay.asObservable();
    }
}
