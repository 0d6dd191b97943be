// Stand-in for Google Mobile Ads' MobileAds (an ad service, not rebuilt); not the real library:
// only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private MobileAds() {}

  /** Nothing to set up: the stand-in loads no ads. */
  public static void initialize(Context context) {}
}
