/*
 * Injection qualifier whose nested Current and Display qualifiers let separate bindings of the
 * same type be requested by name.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) @Documented public @interface Compare {
    @Qualifier @Retention(RetentionPolicy.RUNTIME) @Documented @interface Current {}
    @Qualifier @Retention(RetentionPolicy.RUNTIME) @Documented @interface Display {}
}
