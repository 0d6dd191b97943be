/*
 * Holds the streams the tabs screen watches: tab pages pushed through showPage, the rate-professor
 * modal page, the entry-flow trigger for an invalid user, logout on unauthorized events, and saved
 * departments and professors passed through unchanged. Only pageRelay is fed by the class itself;
 * every other stream comes in through the constructor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.dagger.scopes.ControllerScope;
import com.calnorix.infrastructure.dagger.scopes.UserScope;
import com.calnorix.infrastructure.rx.RxBus;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxMappers;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.domain.events.UnauthorizedEvent;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.interactors.Persisted;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.values.IsValidUserRxValue;
import com.ralleria.ratemyprofessors.domain.values.ProfToRateObservable;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

@ControllerScope
public class TabsViewModel {
    public enum Page {
        EXPLORE, SEARCH, SAVED, ME, RATE_PROFESSOR
    }

    /**
     * A PublishRelay replays nothing, so subscribers to getTabPageObservable see only pages shown
     * after they subscribe. It never emits an error or completes.
     */
    private final PublishRelay<Page> pageRelay = PublishRelay.create();
    private final Observable<Page> showProfToRateObservable;
    private final Observable<Boolean> isValidUserObservable;
    private final RxBus rxBus;
    private final Logout logoutInteractor;
    private final Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote;
    private final Observable<List<Professor>> watchPersistedSavedProfessors;

    @Inject
    public TabsViewModel(
        IsValidUserRxValue isValidUserRxValue,
        @ProfToRateObservable Observable<Professor> profToRateObservable,
        RxBus rxBus,
        Logout logoutInteractor,
        @UserDepartments Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote,
        @Persisted @UserScope Observable<List<Professor>> watchPersistedSavedProfessors
    ) {
        isValidUserObservable = isValidUserRxValue.asObservable();
        // Each professor emitted becomes the constant RATE_PROFESSOR and the professor itself is
        // dropped, so the modal page says nothing about which professor.
        showProfToRateObservable = profToRateObservable.map(RxMappers.toConstant(Page.RATE_PROFESSOR));
        this.rxBus = rxBus;
        this.logoutInteractor = logoutInteractor;
        this.monitorAndUpdateSavedDepartmentsFromRemote = monitorAndUpdateSavedDepartmentsFromRemote;
        this.watchPersistedSavedProfessors = watchPersistedSavedProfessors;
    }

    /**
     * Each UnauthorizedEvent on the bus runs logout once.
     */
    public Observable<Void> logoutIfUnauthorized() {
        // Bus events other than UnauthorizedEvent.INSTANCE are dropped. flatMap subscribes to each
        // logout result as it comes, so two events in quick succession can start two logouts
        // running at once.
        return rxBus.asObservable()
                .filter(RxFilters.isEqualTo(UnauthorizedEvent.INSTANCE))
                .map(RxMappers.toVoid())
                .flatMap(v -> logoutInteractor.call().toObservable());
    }

    public Observable<Page> getTabPageObservable() {
        return pageRelay.asObservable();
    }

    public Observable<Page> getModalPageObservable() {
        return showProfToRateObservable;
    }

    public Observable<Void> getShowEntryFlowObservable() {
        // Only false values pass: a true from the valid-user stream emits nothing, and each false
        // emits one Void.
        return isValidUserObservable
            .filter(b -> !b)
            .map(RxMappers.toVoid());
    }

    /**
     * Package-private, so only code in this package can push pages. The page is logged before it
     * is relayed.
     */
    void showPage(Page page) {
        Timber.d("showPage: page = %s", page);
        pageRelay.call(page);
    }

    public Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote() {
        return monitorAndUpdateSavedDepartmentsFromRemote;
    }

    public Observable<List<Professor>> getWatchPersistedSavedProfessors() {
        return watchPersistedSavedProfessors;
    }
}
