/*
 * Two-argument variant of the professor listing that takes a school id and search filters but no
 * query string, and returns an Observable list.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public interface ListTaggedProfessorsInteractor extends Func2<String, ProfessorSearchFilters, Observable<List<Professor>>> {
    Observable<List<Professor>> call(String schoolId, ProfessorSearchFilters filters);
}
