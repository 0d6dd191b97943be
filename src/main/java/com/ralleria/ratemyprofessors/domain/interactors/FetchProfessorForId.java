/*
 * Function type from a string id to an Observable of full professor data.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

import rx.Observable;
import rx.functions.Func1;

public interface FetchProfessorForId extends Func1<String, Observable<ProfessorFull>> {
}
