/*
 * Declares a one-argument RxJava function from a Professor to an Observable of Boolean.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Professor

import rx.Observable
import rx.functions.Func1

interface IsProfessorSaved : Func1<Professor, Observable<Boolean>>
