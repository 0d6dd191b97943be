/*
 * Takes two strings and returns an Observable of InteractorResult wrapping a User.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.User

import rx.Observable
import rx.functions.Func2

interface LoginInteractor : Func2<String, String, Observable<InteractorResult<User>>>
