/*
 * Wraps Google Sign-In for one AppCompatActivity as RxJava Observables. The constructor builds an
 * auto-managed GoogleApiClient. login saves its emitter and starts the sign-in activity. The
 * activity must forward its onActivityResult, and a result with RC_SIGN_IN is then passed to the
 * saved emitter as one value followed by completion. Only one login may be pending at a time: a
 * new login fails any earlier emitter that has not finished.
 */
package com.calnorix.google;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@ActivityScope
public class GoogleLoginManager implements GoogleApiClient.OnConnectionFailedListener {

	/**
	 * The request code that lets onActivityResult tell sign-in results apart from other activity
	 * results.
	 */
	private static final int RC_SIGN_IN = 9001;
	private final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestEmail()
			.build();
	private final WeakReference<AppCompatActivity> activityRef;
	/**
	 * The subscriber waiting for a sign-in result, or null when no login is pending.
	 */
	@Nullable private Emitter<GoogleSignInResult> currentEmitter;
	private final GoogleApiClient apiClient;

	@Inject public GoogleLoginManager(AppCompatActivity activity) {
		activityRef = new WeakReference<>(activity);
		// enableAutoManage ties the client's connection to the activity's lifecycle and reports
		// unresolved connection failures to this object's onConnectionFailed.
		apiClient = new GoogleApiClient.Builder(activity)
				.enableAutoManage(activity, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();
	}

	private void setCurrentEmitter(@Nullable Emitter<GoogleSignInResult> emitter) {
		// A login that is still pending is failed before it is replaced, so its subscriber is not
		// left waiting forever.
		if (currentEmitter != null) {
			GoogleLoginException exception
					= new GoogleLoginException("%s can only handle 1 concurrent login", getClass().getSimpleName());
			Timber.e(exception, exception.getMessage());
			currentEmitter.onError(exception);
		}
		currentEmitter = emitter;
		Timber.d("emitter saved");
	}

	private void emitResult(GoogleSignInResult result) {
		Timber.d("emitResult: result = %s", result);
		// Copied into a local so that the null check and the calls below act on the same emitter.
		final Emitter<GoogleSignInResult> emitter = currentEmitter;
		if (emitter == null) {
			return;
		}

		emitter.onNext(result);
		emitter.onCompleted();
		// Cleared after completion, so a later result is ignored and the next login does not see a
		// pending emitter.
		currentEmitter = null;
	}

	@Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		Timber.e("onConnectionFailed: connectionResult = %s", connectionResult);
	}

	public Observable<GoogleSignInResult> login() {
		return Observable.<GoogleSignInResult>create(emitter -> {
			Timber.d("starting google login");
			AppCompatActivity activity = activityRef.get();
			if (activity != null) {
				// The emitter is saved before the sign-in activity starts, so the result has
				// somewhere to go when it comes back.
				setCurrentEmitter(emitter);
				Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
				activity.startActivityForResult(signInIntent, RC_SIGN_IN);
			} else {
				emitter.onError(new GoogleLoginException("containing activity is null"));
			}
		}, Emitter.BackpressureMode.BUFFER).subscribeOn(AndroidSchedulers.mainThread());
	}

	public Observable<Status> logout() {
		return Observable.create(emitter -> {
			// Emits the sign-out Status once, then completes when the API's result callback runs.
			Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(status -> {
				emitter.onNext(status);
				emitter.onCompleted();
			});
		}, Emitter.BackpressureMode.BUFFER);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with other request codes are left alone.
		if (requestCode == RC_SIGN_IN) {
			Timber.d("onActivityResult: requestCode = %d, resultCode = %d, data = %s",
							 requestCode, resultCode, data);
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			emitResult(result);
		}
	}

	/**
	 * Formats its message with String.format; for example, "%s can only handle 1 concurrent login"
	 * with "GoogleLoginManager" becomes "GoogleLoginManager can only handle 1 concurrent login".
	 */
	public static class GoogleLoginException extends RuntimeException {
		public GoogleLoginException(String message, Object... args) {
			super(String.format(message, args));
		}
	}
}
