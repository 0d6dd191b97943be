/*
 * An RxJava action on a Professor and a String that returns nothing.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Professor

import rx.functions.Action2

interface RateProfessor : Action2<Professor, String>
