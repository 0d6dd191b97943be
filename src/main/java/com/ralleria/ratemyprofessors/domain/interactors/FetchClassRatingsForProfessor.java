/*
 * Function type mapping a professor to an Observable of that professor's class ratings list.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public interface FetchClassRatingsForProfessor extends Func1<Professor, Observable<List<ClassRating>>> {
}
