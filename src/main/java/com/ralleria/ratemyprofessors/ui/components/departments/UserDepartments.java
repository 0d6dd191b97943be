/*
 * JSR-330 qualifier, kept at runtime, for picking one of several injected bindings of the same
 * type.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UserDepartments {
}
