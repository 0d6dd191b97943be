/*
 * Professor search function. It redeclares call with named school id, query and filter parameters
 * and returns an Observable list of professors.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.List;

import rx.Observable;
import rx.functions.Func3;

public interface ListProfessorsInteractor extends Func3<String, String, ProfessorSearchFilters, Observable<List<Professor>>> {
    Observable<List<Professor>> call(String schoolId, String query, ProfessorSearchFilters filters);
}
