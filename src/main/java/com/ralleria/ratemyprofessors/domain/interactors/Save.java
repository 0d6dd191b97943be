/*
 * A runtime-retained injection qualifier for telling apart bindings that share one type.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Save {
}
