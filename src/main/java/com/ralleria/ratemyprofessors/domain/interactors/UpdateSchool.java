/*
 * Function contract that takes a School and emits the resulting User as a plain Observable,
 * without an InteractorResult wrapper.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.User;

import rx.Observable;
import rx.functions.Func1;

public interface UpdateSchool extends Func1<School, Observable<User>> {
}
