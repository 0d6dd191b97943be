// Stand-in for the Facebook SDK's Profile (sign-in services are not rebuilt); not the real SDK:
// only what this project and the other stand-in classes call.
package com.facebook;

public final class Profile {
  private static volatile Profile currentProfile;

  private final String id;
  private final String firstName;
  private final String lastName;

  public Profile(String id, String firstName, String lastName) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public static Profile getCurrentProfile() {
    return currentProfile;
  }

  public static void setCurrentProfile(Profile profile) {
    currentProfile = profile;
  }

  @Override public String toString() {
    return "{Profile id:" + id + " name:" + firstName + " " + lastName + "}";
  }
}
