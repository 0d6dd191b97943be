// Stand-in for Google Play services' ResultCallback (sign-in services are not rebuilt); not the
// real library: only what this project calls.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
  void onResult(R result);
}
