/*
 * A runtime-retained injection qualifier that separates bindings sharing one type.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Persisted {}
