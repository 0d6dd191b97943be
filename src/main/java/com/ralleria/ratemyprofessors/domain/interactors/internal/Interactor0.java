/*
 * Zero-argument interactor contract: a Func0 that produces an Observable of InteractorResult<T>.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import rx.Observable;
import rx.functions.Func0;

public interface Interactor0<T> extends Func0<Observable<InteractorResult<T>>> {
}
