/*
 * A one-argument RxJava function from a Professor to an Observable of Void.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Professor

import rx.Observable
import rx.functions.Func1

interface CompareProfessor : Func1<Professor, Observable<Void>>
