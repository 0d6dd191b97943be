/*
 * Adapts a ModelInteractors instance to the ListProfessorsInteractor interface. The captured
 * instance and both String arguments plus the ProfessorSearchFilters are forwarded to the static
 * ModelInteractors._lambda$getListProfessorsInteractor$6, and its Observable is returned
 * unchanged.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;

import rx.Observable;

public final /* synthetic */ class _$$Lambda$ModelInteractors$jZ6kxguNaG66G9zyA7gX6nOF_EY implements ListProfessorsInteractor {
    private final /* synthetic */ ModelInteractors modelInteractors;

    public /* synthetic */ _$$Lambda$ModelInteractors$jZ6kxguNaG66G9zyA7gX6nOF_EY(ModelInteractors modelInteractors) {
        this.modelInteractors = modelInteractors;
    }

    public final Observable call(String first, String second, ProfessorSearchFilters professorSearchFilters) {
        return ModelInteractors._lambda$getListProfessorsInteractor$6(this.modelInteractors, first, second, professorSearchFilters);
    }
}
