/*
 * Fetches the popular schools once, when the singleton is constructed, and shares that result with
 * every caller. call() returns the replayed result and falls back to a new request if the cached
 * one failed.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.models.School;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.observables.ConnectableObservable;

@Singleton
public class PopularSchoolsInteractor implements Func0<Observable<List<School>>> {
    private final Observable<List<School>> storedSchoolsWithFallback;
    private final InteractorComponents comps;
    private final Action1<Throwable> errorAction;

    @Inject
    public PopularSchoolsInteractor(InteractorComponents comps, Action1<Throwable> errorAction) {
        this.comps = comps;
        this.errorAction = errorAction;
        // replay(1) keeps the last list, and connect() starts the request at once, so later
        // subscribers get the cached list without a new network call.
        final ConnectableObservable<List<School>> co = comps.getApi()
                .popularSchools()
                .compose(comps.getSchedulers().apply())
                .replay(1);
        co.connect();
        storedSchoolsWithFallback = co;
    }

    @Override
    public Observable<List<School>> call() {
        // A cached failure is replayed too, so after a failed first request each call() makes its
        // own uncached request.
        return storedSchoolsWithFallback.onErrorResumeNext(comps.getApi()
                .popularSchools()
                .compose(comps.getSchedulers().apply()));
    }
}
