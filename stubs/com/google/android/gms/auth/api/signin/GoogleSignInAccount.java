// Stand-in for Google Play services' GoogleSignInAccount (sign-in services are not rebuilt); not
// the real library: only what this project calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private final String id;
  private final String email;
  private final String givenName;
  private final String familyName;

  GoogleSignInAccount(String id, String email, String givenName, String familyName) {
    this.id = id;
    this.email = email;
    this.givenName = givenName;
    this.familyName = familyName;
  }

  public String getId() {
    return id;
  }

  public String getEmail() {
    return email;
  }

  public String getGivenName() {
    return givenName;
  }

  public String getFamilyName() {
    return familyName;
  }

  @Override public String toString() {
    return "GoogleSignInAccount{id=" + id + ", email=" + email + "}";
  }
}
