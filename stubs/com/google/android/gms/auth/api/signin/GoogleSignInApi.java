// Stand-in for Google Play services' GoogleSignInApi (sign-in services are not rebuilt); not the
// real library: only what this project calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Signing in starts an activity for the action {@link #SIGN_IN_ACTION}; any result that carries
 * data signs in the one stand-in account, no data means cancelled (status 12501).
 */
public class GoogleSignInApi {
  public static final String SIGN_IN_ACTION = "com.google.stub.SIGN_IN";
  public static final int SIGN_IN_CANCELLED = 12501;

  public static final String ACCOUNT_ID = "20001";
  public static final String ACCOUNT_EMAIL = "g.student@example.com";
  public static final String ACCOUNT_GIVEN_NAME = "Jordan";
  public static final String ACCOUNT_FAMILY_NAME = "Park";

  public Intent getSignInIntent(GoogleApiClient client) {
    return new Intent(SIGN_IN_ACTION);
  }

  public GoogleSignInResult getSignInResultFromIntent(Intent data) {
    if (data == null) {
      return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "cancelled"));
    }
    return new GoogleSignInResult(
        new GoogleSignInAccount(ACCOUNT_ID, ACCOUNT_EMAIL, ACCOUNT_GIVEN_NAME, ACCOUNT_FAMILY_NAME),
        new Status(0));
  }

  public PendingResult<Status> signOut(GoogleApiClient client) {
    return new PendingResult<>(new Status(0));
  }
}
