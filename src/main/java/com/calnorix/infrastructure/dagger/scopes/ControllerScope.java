package com.calnorix.infrastructure.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotates Android singletons that cannot live beyond the lifetime of a Controller.
 * Scopes to {@link com.bluelinelabs.conductor.Controller}'s.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ControllerScope {
}
