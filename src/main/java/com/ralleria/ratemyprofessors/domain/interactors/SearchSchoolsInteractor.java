/*
 * Searches schools by a text query through the API. The CharSequence becomes a String, the
 * components' error consumer transformer is composed first, and the scheduler transformer is
 * applied last.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.ralleria.ratemyprofessors.data.api.Api;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.models.School;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@SuppressWarnings("unused")
@Singleton
public class SearchSchoolsInteractor implements Func1<CharSequence, Observable<List<School>>> {
    private final InteractionSchedulers schedulers;
    private final Api api;
    private final InteractorComponents comps;

    @Inject
    public SearchSchoolsInteractor(InteractorComponents comps) {
        this.schedulers = comps.getSchedulers();
        this.api = comps.getApi();
        this.comps = comps;
    }

    @Override
    public Observable<List<School>> call(CharSequence query) {
        // A null query throws NullPointerException here, before any Observable exists.
        return api.searchSchools(query.toString())
                .compose(comps.getErrorConsumer())
                .compose(schedulers.apply());
    }
}
