/*
 * A function type that takes a list of departments and returns an Observable emitting a list of
 * departments.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.Department;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

@SuppressWarnings("WeakerAccess")
public interface ModifyDepartments extends Func1<List<Department>, Observable<List<Department>>> {}
