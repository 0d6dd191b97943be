/*
 * Two-argument interactor contract: a Func2 that takes T1 and T2 and emits InteractorResult<R>.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import rx.Observable;
import rx.functions.Func2;

public interface Interactor2<T1, T2, R> extends Func2<T1, T2, Observable<InteractorResult<R>>> {
}
