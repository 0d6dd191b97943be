/*
 * Converts a Retrofit response carrying UserWithToken into an InteractorResult<User>. call()
 * branches on the HTTP status; for a 200, process200 inspects the body and chooses between a
 * mapped user and a categorized failure. No status or null body makes it throw, and every
 * unrecognized shape becomes UNKNOWN_ERROR.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.data.api.models.response.ApiUser;
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.net.HttpURLConnection;

import javax.annotation.Nullable;

import retrofit2.Response;

import rx.functions.Func1;

import timber.log.Timber;

public class RegisterResultMapper implements Func1<Response<UserWithToken>, InteractorResult<User>> {

  /**
   * The mapper receives the whole UserWithToken, not the extracted ApiUser.
   */
  private final Func1<UserWithToken, User> mapper = MappersKt.getUserWithTokenToUserMapper();

  /**
   * Returns a fresh instance on every call; the mapper keeps no per-call state.
   */
  public static RegisterResultMapper create() {
    return new RegisterResultMapper();
  }

  @Override
  public InteractorResult<User> call(Response<UserWithToken> response) {
    Timber.d("call: response = %s", response);
    final int code = response.code();
    final InteractorResult<User> result;
    // Only 200 reads the body. A 401 becomes UNAUTHORIZED, and every other status becomes
    // UNKNOWN_ERROR, including other 2xx codes such as 201.
    switch (code) {
      case 200:
        result = process200(response.body());
        break;
      case 401:
        result = InteractorResult.fail(InteractorResult.Fail.UNAUTHORIZED);
        break;
      default:
        result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
    }
    return result;
  }

  /**
   * A 200 can still carry a failure. A non-null user wins and its errorCode is ignored; otherwise
   * errorCode 400 yields INVALID_REQUEST. For example, {user null, errorCode 400, errorMsg null}
   * gives INVALID_REQUEST with an empty message, while errorCode 500 or no errorCode gives
   * UNKNOWN_ERROR.
   */
  private InteractorResult<User> process200(@Nullable UserWithToken userWithToken) {
    final InteractorResult<User> result;
    if (userWithToken != null) {
      final ApiUser user = userWithToken.getUser();
      final Integer errorCode = userWithToken.getErrorCode();
      if (user != null) {

        result = InteractorResult.success(mapper.call(userWithToken));
      } else if (errorCode != null) {
        final int ec = errorCode;
        if (HttpURLConnection.HTTP_BAD_REQUEST == ec) {
          String errorMsg = userWithToken.getErrorMsg();
          if (errorMsg == null) {
            // An empty string stands in, so this failure always carries a non-null message.
            errorMsg = "";
          }
          result = InteractorResult.fail(InteractorResult.Fail.INVALID_REQUEST, errorMsg);
        } else {
          result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
        }
      } else {
        result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
      }
    } else {
      // A 200 with a null body cannot be mapped, so it counts as an unknown error.
      result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
    }
    return result;
  }
}
