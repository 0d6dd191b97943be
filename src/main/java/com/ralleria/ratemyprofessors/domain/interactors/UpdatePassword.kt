/*
 * Takes three strings and returns an Observable whose item type is Any.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import rx.Observable
import rx.functions.Func3

interface UpdatePassword : Func3<String, String, String, Observable<Any>>
