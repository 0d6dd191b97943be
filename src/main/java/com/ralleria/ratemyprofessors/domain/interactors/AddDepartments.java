/*
 * Runtime-retained, documented injection qualifier with no members, used to tell apart bindings
 * that share one type.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) @Documented public @interface AddDepartments {

}
