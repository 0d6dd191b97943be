/*
 * Binds Interactor2's type parameters to a CharSequence query, ProfessorSearchFilters and a
 * resulting List of Professor.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor2;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.List;

public interface SearchProfessorsInteractor
        extends Interactor2<CharSequence, ProfessorSearchFilters, List<Professor>> {}
