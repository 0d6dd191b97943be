// Stand-in for Google Play services' ConnectionResult (sign-in services are not rebuilt); not the
// real library: the project only names the type (the stand-in client never fails to connect).
package com.google.android.gms.common;

public final class ConnectionResult {
  private ConnectionResult() {}
}
