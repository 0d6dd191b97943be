// Stand-in for Google Play services' GoogleSignInResult (sign-in services are not rebuilt); not
// the real library: only what this project calls.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
  private final GoogleSignInAccount account;
  private final Status status;

  public GoogleSignInResult(GoogleSignInAccount account, Status status) {
    this.account = account;
    this.status = status;
  }

  public boolean isSuccess() {
    return status.isSuccess();
  }

  public Status getStatus() {
    return status;
  }

  public GoogleSignInAccount getSignInAccount() {
    return account;
  }

  @Override public String toString() {
    return "GoogleSignInResult{status=" + status + ", account=" + account + "}";
  }
}
