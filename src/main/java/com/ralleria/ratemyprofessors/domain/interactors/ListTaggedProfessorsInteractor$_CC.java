/*
 * Static helper that casts the two untyped arguments and forwards them to the typed school-id and
 * filters call.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;

public final class ListTaggedProfessorsInteractor$_CC {
    public static Object $default$call(ListTaggedProfessorsInteractor interactor, Object first, Object second) {
        return interactor.call((String)first, (ProfessorSearchFilters)second);
    }
}
