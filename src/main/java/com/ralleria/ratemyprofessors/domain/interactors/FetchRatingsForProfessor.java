/*
 * Four-argument function from a professor, an integer, a string and a string list to an Observable
 * of one page of ratings.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.Page;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import java.util.List;

import rx.Observable;
import rx.functions.Func4;

public interface FetchRatingsForProfessor extends Func4<Professor, Integer, String, List<String>, Observable<Page<ProfessorRating>>> {
}
