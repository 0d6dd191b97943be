/*
 * Declares a one-argument RxJava function from a Department to an Observable of Void.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Department

import rx.Observable
import rx.functions.Func1

interface ToggleSaveDepartment : Func1<Department, Observable<Void>>
