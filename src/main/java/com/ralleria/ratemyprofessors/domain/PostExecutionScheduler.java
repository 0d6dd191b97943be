/*
 * Dagger qualifier kept at runtime, so a binding of the same type can coexist with the one marked
 * ExecutionScheduler.
 */
package com.ralleria.ratemyprofessors.domain;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PostExecutionScheduler {
}
