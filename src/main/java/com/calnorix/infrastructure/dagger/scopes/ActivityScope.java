package com.calnorix.infrastructure.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotates Android singletons that cannot live beyond the lifetime of an activity.
 * Scopes to {@link android.app.Activity}'s.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
