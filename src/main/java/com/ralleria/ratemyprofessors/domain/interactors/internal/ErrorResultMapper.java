/*
 * Turns a stream error into a failed InteractorResult, so callers get a result item instead of
 * onError. get() returns a function suited to onErrorReturn; it picks a Fail category and a
 * user-facing message from the exception type, and it hands HTTP errors to processHttpException.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class ErrorResultMapper {

  @Inject public ErrorResultMapper() {}

  public <T> Func1<Throwable, InteractorResult<T>> get() {
    // The checks run in order: HTTP status errors first, then timeouts as SERVER_DOWN with a
    // warning log, then an unresolved host as NO_INTERNET with no log. Anything else becomes
    // UNKNOWN_ERROR and is logged at error level.
    return ex -> {
      if (ex instanceof HttpException) {
        return processHttpException((HttpException) ex);
      } else if (ex instanceof SocketTimeoutException) {
        Timber.w(ex, ex.getMessage());
        return InteractorResult.fail(
            InteractorResult.Fail.SERVER_DOWN,
            "Uh oh, looks like our servers are down, give us a few minutes and try again");
      } else if (ex instanceof UnknownHostException) {
        return InteractorResult.fail(InteractorResult.Fail.NO_INTERNET, "No Internet Connection Detected");
      } else {
        Timber.e(ex, ex.getMessage());
        return InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR, "Uh oh, somethings not right!");
      }
    };
  }

  <T> InteractorResult<T> processHttpException(HttpException ex) {
    final InteractorResult<T> result;
    if (ex.code() != 401) { //401 unauthorized, it's in regulars response "message"
      Timber.e(ex, ex.getMessage());
      result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
    } else {
      // Only a 401 passes ex.message() on to the caller. Any other status, for example 500, is
      // logged as an error and becomes UNKNOWN_ERROR with no message.
      result = InteractorResult.fail(InteractorResult.Fail.UNAUTHORIZED, ex.message());
    }
    return result;
  }
}
