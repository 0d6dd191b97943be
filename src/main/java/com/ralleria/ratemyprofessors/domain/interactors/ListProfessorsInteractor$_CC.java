/*
 * Static helper that forwards the untyped three-argument call to the typed overload, casting each
 * argument; an argument of the wrong type throws ClassCastException.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;

public final class ListProfessorsInteractor$_CC {
    public static Object $default$call(ListProfessorsInteractor interactor, Object first, Object second, Object third) {
        return interactor.call((String)first, (String)second, (ProfessorSearchFilters)third);
    }
}
