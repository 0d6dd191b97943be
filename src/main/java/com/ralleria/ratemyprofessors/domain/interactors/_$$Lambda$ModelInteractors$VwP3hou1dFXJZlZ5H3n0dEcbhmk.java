/*
 * Adapts a ModelInteractors instance to the ListTaggedProfessorsInteractor interface. The instance
 * captured at construction is passed, along with the String and ProfessorSearchFilters arguments,
 * to the static ModelInteractors._lambda$getListTaggedProfessorsInteractor$7, and that Observable
 * is returned unchanged.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;

import rx.Observable;

public final /* synthetic */ class _$$Lambda$ModelInteractors$VwP3hou1dFXJZlZ5H3n0dEcbhmk implements ListTaggedProfessorsInteractor {
    private final /* synthetic */ ModelInteractors modelInteractors;

    public /* synthetic */ _$$Lambda$ModelInteractors$VwP3hou1dFXJZlZ5H3n0dEcbhmk(ModelInteractors modelInteractors) {
        this.modelInteractors = modelInteractors;
    }

    public final Observable call(String first, ProfessorSearchFilters professorSearchFilters) {
        return ModelInteractors._lambda$getListTaggedProfessorsInteractor$7(this.modelInteractors, first, professorSearchFilters);
    }
}
