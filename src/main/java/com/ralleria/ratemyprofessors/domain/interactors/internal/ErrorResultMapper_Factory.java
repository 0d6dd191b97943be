/*
 * Dagger factory for ErrorResultMapper. create() returns the single shared factory, and each get()
 * builds a fresh mapper.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import dagger.internal.Factory;

public final class ErrorResultMapper_Factory implements Factory<ErrorResultMapper> {
  /**
   * The factory has no dependencies, so one static instance serves every caller.
   */
  private static final ErrorResultMapper_Factory INSTANCE = new ErrorResultMapper_Factory();

  @Override
  public ErrorResultMapper get() {
    return provideInstance();
  }

  public static ErrorResultMapper provideInstance() {
    return new ErrorResultMapper();
  }

  public static ErrorResultMapper_Factory create() {
    return INSTANCE;
  }

  public static ErrorResultMapper newErrorResultMapper() {
    return new ErrorResultMapper();
  }
}
