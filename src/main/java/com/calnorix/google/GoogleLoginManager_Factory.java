/*
 * A Dagger factory for GoogleLoginManager. It builds an instance from an AppCompatActivity
 * provider when get is called, or directly from an activity through the static helpers. Each call
 * creates a new manager, and so a new GoogleApiClient, with no caching here.
 */
package com.calnorix.google;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLoginManager_Factory implements Factory<GoogleLoginManager> {
	/**
	 * Supplies the activity that each new manager is built for.
	 */
	private final Provider<AppCompatActivity> activityProvider;

	public GoogleLoginManager_Factory(Provider<AppCompatActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	@Override
	public GoogleLoginManager get() {
		// A new activity is fetched from the provider on each call.
		return provideInstance(activityProvider);
	}

	public static GoogleLoginManager provideInstance(Provider<AppCompatActivity> activityProvider) {
		// The constructor builds and auto-manages a GoogleApiClient for this activity, so it needs
		// a live activity here.
		return new GoogleLoginManager(activityProvider.get());
	}

	public static GoogleLoginManager_Factory create(Provider<AppCompatActivity> activityProvider) {
		return new GoogleLoginManager_Factory(activityProvider);
	}

	/**
	 * Builds the manager directly from an activity that is already known, with no provider.
	 */
	public static GoogleLoginManager newGoogleLoginManager(AppCompatActivity activity) {
		return new GoogleLoginManager(activity);
	}
}
