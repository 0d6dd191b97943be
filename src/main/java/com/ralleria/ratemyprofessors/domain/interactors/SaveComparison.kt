/*
 * A one-argument RxJava function from a Comparison to an Observable whose item type is the
 * imported None.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.calnorix.infrastructure.rx.None
import com.ralleria.ratemyprofessors.domain.models.Comparison

import rx.Observable
import rx.functions.Func1

interface SaveComparison : Func1<Comparison, Observable<None>>
