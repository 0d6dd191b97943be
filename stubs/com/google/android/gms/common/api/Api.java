// Stand-in for Google Play services' Api (sign-in services are not rebuilt); not the real
// library: only what this project calls.
package com.google.android.gms.common.api;

/** Names an API that a GoogleApiClient is built with; O is the type of its options. */
public final class Api<O> {
  private final String name;

  public Api(String name) {
    this.name = name;
  }

  @Override public String toString() {
    return name;
  }
}
