/*
 * Four-argument interactor contract: a Func4 over T1 to T4 that returns an Observable of
 * InteractorResult<R>.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import rx.Observable;
import rx.functions.Func4;

public interface Interactor4<T1, T2, T3, T4, R> extends Func4<T1, T2, T3, T4, Observable<InteractorResult<R>>> {
}
