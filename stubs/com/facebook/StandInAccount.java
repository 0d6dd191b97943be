// Part of the stand-in for the Facebook SDK (not the real SDK, which has no such class): the one
// invented account that a stand-in login signs in as.
package com.facebook;

public final class StandInAccount {
  public static final String ID = "10001";
  public static final String TOKEN = "fb-stand-in-token-10001";
  public static final String EMAIL = "fb.student@example.com";
  public static final String FIRST_NAME = "Casey";
  public static final String LAST_NAME = "Lee";

  private StandInAccount() {}
}
