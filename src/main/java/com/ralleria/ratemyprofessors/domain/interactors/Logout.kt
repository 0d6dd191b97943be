/*
 * A no-argument RxJava function whose only result is a Completable.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import rx.Completable
import rx.functions.Func0

interface Logout : Func0<Completable>
