/*
 * Runtime-retained javax.inject qualifier annotation that separates injected bindings sharing the
 * same type.
 */
package com.ralleria.ratemyprofessors.domain.values;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CurrentUser {
}
