/*
 * A one-argument RxJava function from a ProfessorRating to an Observable whose item type is again
 * ProfessorRating.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.ProfessorRating

import rx.Observable
import rx.functions.Func1

interface DecrementRatingHelpfulness : Func1<ProfessorRating, Observable<ProfessorRating>>
