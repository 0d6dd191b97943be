// Stand-in for the Facebook SDK's LoginManager (sign-in services are not rebuilt); not the real
// SDK: only what this project calls.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.StandInAccount;

import java.util.Collection;

/**
 * Logging in starts an activity for the action {@link #LOGIN_ACTION}. Its result, forwarded to the
 * CallbackManager, signs in the stand-in account on RESULT_OK (current AccessToken and Profile
 * set, onSuccess) and calls onCancel otherwise.
 */
public class LoginManager {
  public static final String LOGIN_ACTION = "com.facebook.stub.LOGIN";
  public static final int LOGIN_REQUEST_CODE = 64206;

  private static final LoginManager INSTANCE = new LoginManager();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private volatile FacebookCallback<LoginResult> callback;

  private LoginManager() {}

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    this.callback = callback;
    callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_OK) {
        AccessToken.setCurrentAccessToken(new AccessToken(StandInAccount.TOKEN, StandInAccount.ID));
        Profile.setCurrentProfile(
            new Profile(StandInAccount.ID, StandInAccount.FIRST_NAME, StandInAccount.LAST_NAME));
        callback.onSuccess(new LoginResult());
      } else {
        callback.onCancel();
      }
      return true;
    });
  }

  /** May be called from any thread; the activity is started on the main thread. */
  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    mainHandler.post(() -> {
      try {
        activity.startActivityForResult(new Intent(LOGIN_ACTION), LOGIN_REQUEST_CODE);
      } catch (ActivityNotFoundException e) {
        final FacebookCallback<LoginResult> current = callback;
        if (current != null) {
          current.onError(new FacebookException("Log in attempt failed: no activity for " + LOGIN_ACTION));
        }
      }
    });
  }
}
