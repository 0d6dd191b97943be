// Stand-in for the Facebook SDK's FacebookSdk (sign-in services are not rebuilt); not the real
// SDK: only what this project calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private FacebookSdk() {}

  /** Nothing to set up: the stand-in talks to no service. */
  public static void sdkInitialize(Context applicationContext) {}
}
