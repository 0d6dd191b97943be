/*
 * Runtime-retained javax.inject qualifier annotation that separates injected bindings sharing a
 * type, with a nested Comments qualifier for a second binding.
 */
package com.ralleria.ratemyprofessors.domain.values;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RateProfessor {
    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @interface Comments {
    }
}
