/*
 * Wraps Facebook login and profile queries for one activity as RxJava Observables. login registers
 * a callback, then starts a read-permission login on the held activity. The result comes back only
 * after the activity forwards its onActivityResult to this class, which hands it to the shared
 * CallbackManager and on to that callback. me builds a Graph "me" request for the current access
 * token, and currentProfile reads the SDK's cached profile.
 */
package com.calnorix.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.utilities.Joiner;
import com.calnorix.utilities.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;

import timber.log.Timber;

@ActivityScope
public class FacebookLoginManager {

	/**
	 * Held weakly so that this activity-scoped object does not keep the activity alive; login
	 * checks it for null before use.
	 */
	private final WeakReference<Activity> activityRef;
	/**
	 * Receives login results only through onActivityResult below.
	 */
	private final CallbackManager callbackManager = CallbackManager.Factory.create();
	private final LoginManager loginManager = LoginManager.getInstance();
	/**
	 * The read permissions asked for on every login.
	 */
	private final List<String> permissions = Lists.of("public_profile", "email");

	@Inject public FacebookLoginManager(Activity activity) {
		activityRef = new WeakReference<>(activity);
	}

	public Observable<LoginResult> login() {
		return Observable.create(emitter -> {
			// The callback is registered on every subscription, before the login starts, so that
			// it is in place when the result is delivered.
			loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
				@Override public void onSuccess(LoginResult loginResult) {
					Timber.d("currentProfile = %s", Profile.getCurrentProfile());
					emitter.onNext(loginResult);
					emitter.onCompleted();
				}

				@Override public void onCancel() {
					// Cancelling is reported as an error, not as completion without a value.
					emitter.onError(new FacebookException("User cancelled login"));
				}

				@Override public void onError(FacebookException error) {
					emitter.onError(error);
				}
			});
			final Activity activity = activityRef.get();
			if (activity != null) {
				loginManager.logInWithReadPermissions(activity, permissions);
			} else {
				// With no activity, the login cannot start, so the subscriber gets an error right
				// away.
				emitter.onError(new IllegalStateException("containing Activity is null"));
			}
		}, Emitter.BackpressureMode.BUFFER);
	}

	public Observable<Profile> currentProfile() {
		// defer reads the profile at subscription time, not when currentProfile() is called.
		return Observable.defer(() -> Observable.just(Profile.getCurrentProfile()));
	}

	public Observable<GraphResponse> me(List<String> fields) {
		final AccessToken token = AccessToken.getCurrentAccessToken();
		// The token check happens when me() is called, so with no token the returned Observable
		// only errors.
		if (token == null) {
			return Observable.error(new FacebookException("No current AccessToken, login and try again."));
		}
		// Field names are joined with commas; for example, ["id", "email"] becomes "id,email".
		final String joinedFields = Joiner.on(',').join(fields);
		final GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
			// This callback only logs. The response reaches callers through the value returned
			// below.
			@Override public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
				Timber.d("graphResponse: %s, jsonObject: %s", graphResponse, jsonObject);
			}
		});
		Bundle parameters = new Bundle();
		parameters.putString("fields", joinedFields);
		request.setParameters(parameters);
		// Blocks the calling thread until the response arrives, and does so inside me() itself,
		// not on subscription. The Observable only wraps a finished response.
		final GraphResponse response = request.executeAndWait();
		return Observable.just(response);
	}

	/**
	 * Must be called from the activity's onActivityResult, or login's Observable never emits.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
