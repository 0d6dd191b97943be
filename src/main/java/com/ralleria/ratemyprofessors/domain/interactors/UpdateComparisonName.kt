/*
 * Takes a String and a Comparison and returns an Observable whose item type is Comparison.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import com.ralleria.ratemyprofessors.domain.models.Comparison

import rx.Observable
import rx.functions.Func2

interface UpdateComparisonName : Func2<String, Comparison, Observable<Comparison>>
