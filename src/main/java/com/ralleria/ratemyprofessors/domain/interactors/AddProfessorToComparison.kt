/*
 * Declares a two-argument RxJava function from a Professor and a Comparison to an Observable of
 * Void; implementations can be passed wherever Func2 is expected.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Comparison
import com.ralleria.ratemyprofessors.domain.models.Professor

import rx.Observable
import rx.functions.Func2

interface AddProfessorToComparison : Func2<Professor, Comparison, Observable<Void>>
