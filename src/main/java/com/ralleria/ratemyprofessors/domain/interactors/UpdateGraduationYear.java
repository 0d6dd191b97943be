/*
 * Function contract from an Integer to an Observable<User>, with no InteractorResult wrapper.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.User;

import rx.Observable;
import rx.functions.Func1;

public interface UpdateGraduationYear extends Func1<Integer, Observable<User>> {
}
