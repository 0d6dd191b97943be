// Stand-in for Google Play services' Status (sign-in services are not rebuilt); not the real
// library: only what this project and the other stand-in classes call.
package com.google.android.gms.common.api;

/** Status code 0 is success. */
public final class Status {
  private final int statusCode;
  private final String statusMessage;

  public Status(int statusCode) {
    this(statusCode, null);
  }

  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public boolean isSuccess() {
    return statusCode <= 0;
  }

  @Override public String toString() {
    return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
  }
}
