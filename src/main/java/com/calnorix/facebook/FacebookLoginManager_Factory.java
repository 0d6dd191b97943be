/*
 * A Dagger factory for FacebookLoginManager. It builds an instance from an Activity provider when
 * get is called, or directly from an Activity through the static helpers. Each call creates a new
 * instance; any scoping is left to the caller.
 */
package com.calnorix.facebook;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginManager_Factory implements Factory<FacebookLoginManager> {
	private final Provider<Activity> activityProvider;

	public FacebookLoginManager_Factory(Provider<Activity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	@Override
	public FacebookLoginManager get() {
		// A new Activity is fetched from the provider on each call.
		return provideInstance(activityProvider);
	}

	public static FacebookLoginManager provideInstance(Provider<Activity> activityProvider) {
		// The activity is fetched here, at construction time, and the manager holds only a weak
		// reference to it.
		return new FacebookLoginManager(activityProvider.get());
	}

	public static FacebookLoginManager_Factory create(Provider<Activity> activityProvider) {
		return new FacebookLoginManager_Factory(activityProvider);
	}

	/**
	 * Builds the manager directly from an activity that is already known, with no provider.
	 */
	public static FacebookLoginManager newFacebookLoginManager(Activity activity) {
		return new FacebookLoginManager(activity);
	}
}
