// Stand-in for the Facebook SDK's FacebookRequestError (the Graph service is not rebuilt); not the
// real SDK: only what this project calls.
package com.facebook;

public final class FacebookRequestError {
  private final String errorMessage;

  FacebookRequestError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  @Override public String toString() {
    return "{FacebookRequestError errorMessage:" + errorMessage + "}";
  }
}
