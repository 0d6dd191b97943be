/*
 * A single-argument RxJava action on a Professor with no return value.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Professor

import rx.functions.Action1

interface ShareProfessor : Action1<Professor>
