/*
 * Declares a one-argument RxJava function from a Comparison to an Observable of Void.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Comparison

import rx.Observable
import rx.functions.Func1

interface DeleteComparison : Func1<Comparison, Observable<Void>>
