// Stand-in for the Facebook SDK's AccessToken (sign-in services are not rebuilt); not the real
// SDK: only what this project and the other stand-in classes call.
package com.facebook;

public final class AccessToken {
  private static volatile AccessToken currentAccessToken;

  private final String token;
  private final String userId;

  public AccessToken(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public static AccessToken getCurrentAccessToken() {
    return currentAccessToken;
  }

  public static void setCurrentAccessToken(AccessToken accessToken) {
    currentAccessToken = accessToken;
  }

  @Override public String toString() {
    return "{AccessToken token:" + token + " userId:" + userId + "}";
  }
}
