/*
 * One-argument interactor contract: a Func1 from T to an Observable of InteractorResult<R>.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import rx.Observable;
import rx.functions.Func1;

public interface Interactor1<T, R> extends Func1<T, Observable<InteractorResult<R>>> {
}
