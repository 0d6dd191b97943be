// Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt); not the real library:
// only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdRequest {
  private AdRequest() {}

  /** No test devices can be registered, so this is always false. */
  public boolean isTestDevice(Context context) {
    return false;
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
