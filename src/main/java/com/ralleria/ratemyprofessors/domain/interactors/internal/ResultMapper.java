/*
 * Generic mapper from a Retrofit response to an InteractorResult. A non-null body is passed
 * through the supplied body mapper and returned as a success; otherwise the status code picks
 * UNAUTHORIZED or UNKNOWN_ERROR. with() takes a custom body mapper, and ignoreBody() uses one
 * shared mapper that discards the body.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;

import retrofit2.Response;

import rx.functions.Func1;

public class ResultMapper<T, R> implements Func1<Response<T>, InteractorResult<R>> {

  /**
   * Returns null for any input, so ignoreBody() successes carry a null Void.
   */
  private static final Func1<Object, Void> IGNORE_BODY_MAPPER = new Func1<Object, Void>() {
    @Override
    public Void call(Object o) {
      return null;
    }
  };
  private final Func1<T, R> bodyMapper;

  private static <T> Func1<T, Void> getIgnoreBodyMapper() {
    // The raw cast lets the single Object-typed instance serve any body type T.
    return (Func1) IGNORE_BODY_MAPPER;
  }

  public static <T, R> ResultMapper<T, R> with(Func1<T, R> bodyMapper) {
    return new ResultMapper<>(bodyMapper);
  }

  public static <T> ResultMapper<T, Void> ignoreBody() {
    return new ResultMapper<>(ResultMapper.<T>getIgnoreBodyMapper());
  }

  private ResultMapper(Func1<T, R> bodyMapper) {
    this.bodyMapper = bodyMapper;
  }

  @Override
  public InteractorResult<R> call(Response<T> response) {
    final T body = response.body();
    final InteractorResult<R> result;
    // Success depends only on the body, not on the status. Retrofit leaves body() null for non-2xx
    // responses, so a 401 reaches the next branch and a 500, for example, falls through to
    // UNKNOWN_ERROR.
    if (body != null) {
      result = InteractorResult.success(bodyMapper.call(body));
    } else if (response.code() == 401) { //unauthorized
      result = InteractorResult.fail(InteractorResult.Fail.UNAUTHORIZED);
    } else {
      result = InteractorResult.fail(InteractorResult.Fail.UNKNOWN_ERROR);
    }

    return result;
  }

}
