// Stand-in for the Facebook SDK's FacebookCallback (sign-in services are not rebuilt); not the
// real SDK: only what this project calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
