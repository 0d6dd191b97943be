/*
 * Checks how RegisterResultMapper turns sign-up responses into InteractorResult values, and how
 * ErrorResultMapper does the same for request errors. A body with a token and user gives a success
 * holding that user, and a body with an error message maps by its code. HTTP error responses map
 * by status, and network exceptions map by type to their Fail.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralleria.ratemyprofessors.data.api.models.response.ApiUser;
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult.Fail;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import org.junit.Test;

/** How sign-up answers and request errors become the results the entry pages show. */
public class ResultMappersTest {

  private final RegisterResultMapper register = RegisterResultMapper.create();
  private final ErrorResultMapper errors = new ErrorResultMapper();

  @Test public void registerAnswerGivesUserOrServerMessage() {
    ApiUser apiUser = new ApiUser("7", "new@example.com", "student", null, "Ann", "Ann Lee", null, null,
        "1", "Harrowgate University", true, true, true, true, 0);
    // A token and user in the body give a success whose user's school name comes from the ApiUser.
    InteractorResult<User> success = register.call(Response.success(new UserWithToken("t", apiUser, null, null)));
    assertTrue(success.isSuccess());
    assertEquals("Harrowgate University", success.getSuccess().getSchool().getName());

    // A successful response with no token or user, but a message and code 400, gives
    // INVALID_REQUEST carrying the server's message.
    InteractorResult<User> taken = register.call(
        Response.success(new UserWithToken(null, null, "An account with this email already exists", 400)));
    assertEquals(Fail.INVALID_REQUEST, taken.getFail());
    assertEquals("An account with this email already exists", taken.getFailMessage());

    // The same shape with code 500 gives UNKNOWN_ERROR; HTTP 401 and 500 responses give
    // UNAUTHORIZED and UNKNOWN_ERROR.
    assertEquals(Fail.UNKNOWN_ERROR, register.call(Response.success(new UserWithToken(null, null, "x", 500))).getFail());
    assertEquals(Fail.UNAUTHORIZED, register.call(Response.<UserWithToken>error(401, body())).getFail());
    assertEquals(Fail.UNKNOWN_ERROR, register.call(Response.<UserWithToken>error(500, body())).getFail());
  }

  @Test public void requestErrorsGiveTheirFail() {
    // For HTTP errors, 401 gives UNAUTHORIZED and 503 gives UNKNOWN_ERROR.
    assertEquals(Fail.UNAUTHORIZED, fail(new HttpException(Response.error(401, body()))).getFail());
    assertEquals(Fail.UNKNOWN_ERROR, fail(new HttpException(Response.error(503, body()))).getFail());
    // A timeout maps to SERVER_DOWN with a fixed user-facing message, an unknown host to
    // NO_INTERNET, and a plain IOException to UNKNOWN_ERROR.
    InteractorResult<Object> down = fail(new SocketTimeoutException());
    assertEquals(Fail.SERVER_DOWN, down.getFail());
    assertEquals("Uh oh, looks like our servers are down, give us a few minutes and try again", down.getFailMessage());
    assertEquals(Fail.NO_INTERNET, fail(new UnknownHostException("host")).getFail());
    assertEquals(Fail.UNKNOWN_ERROR, fail(new IOException("reset")).getFail());
  }

  private InteractorResult<Object> fail(Throwable error) {
    // get() yields the mapping function, and the type argument fixes the result type to Object.
    return errors.<Object>get().call(error);
  }

  private static ResponseBody body() {
    // A minimal JSON body with no media type; the tests check only the status, not the body.
    return ResponseBody.create(null, "{}");
  }
}
