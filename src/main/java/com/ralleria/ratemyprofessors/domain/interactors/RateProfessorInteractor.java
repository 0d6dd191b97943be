package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.ProfessorRatingBuilder;

import rx.Observable;
import rx.functions.Func1;

/**
 * A function type from a ProfessorRatingBuilder to an Observable of a Boolean result.
 */
public interface RateProfessorInteractor
        extends Func1<ProfessorRatingBuilder, Observable<Boolean>> {}
