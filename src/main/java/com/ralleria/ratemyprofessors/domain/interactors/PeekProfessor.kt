/*
 * An RxJava action taking a Professor and a PeekActionReceiver; like every Action2, it returns
 * nothing.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Professor
import com.ralleria.ratemyprofessors.ui.components.professors.PeekActionReceiver

import rx.functions.Action2

interface PeekProfessor : Action2<Professor, PeekActionReceiver>
