// Stand-in for Google Play services' GoogleApiClient (sign-in services are not rebuilt); not the
// real library: only what this project calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

/** Connects to nothing, so the connection-failed listener is never called. */
public class GoogleApiClient {
  public interface OnConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult result);
  }

  private GoogleApiClient() {}

  public static final class Builder {
    public Builder(Context context) {}

    public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
      return this;
    }

    public <O> Builder addApi(Api<O> api, O options) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient();
    }
  }
}
