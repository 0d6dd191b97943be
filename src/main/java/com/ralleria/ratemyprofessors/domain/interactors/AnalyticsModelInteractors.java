/*
 * Builds a rate-professor callback that records an analytics event and then hands the professor to
 * an injected action picked out by the RateProfessor qualifier.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Analytics-specific context for model interactors. Tracks the rating of a professor before
 * passing it on to the rate professor action.
 */
@ActivityScope public class AnalyticsModelInteractors {
    final ModelInteractors interactors;
    final Action1<? super Professor> rateProfessorAction;

    @Inject
    AnalyticsModelInteractors(
            ModelInteractors interactors,
            @com.ralleria.ratemyprofessors.domain.values.RateProfessor Action1<? super Professor> rateProfessorAction) {
        this.interactors = interactors;
        this.rateProfessorAction = rateProfessorAction;
    }

    /**
     * Each call returns a new callback. The tracking call runs before the injected action, so the
     * event is already recorded if that action later throws.
     */
    public RateProfessor getRateProfessor() {
        return (professor, pageName) -> {
            Analytics.trackRateProf(professor, "Professor", Analytics.generateProfessorPageName(professor, pageName));

            rateProfessorAction.call(professor);
        };
    }
}
