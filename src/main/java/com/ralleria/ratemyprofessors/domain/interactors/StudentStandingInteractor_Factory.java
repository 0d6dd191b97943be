/*
 * Dagger factory for the dependency-free StudentStandingInteractor. create() hands out one shared
 * factory, and each get() or provideInstance() call constructs a new interactor.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import dagger.internal.Factory;

public final class StudentStandingInteractor_Factory implements Factory<StudentStandingInteractor> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final StudentStandingInteractor_Factory INSTANCE =
      new StudentStandingInteractor_Factory();

  @Override
  public StudentStandingInteractor get() {
    return provideInstance();
  }

  public static StudentStandingInteractor provideInstance() {
    return new StudentStandingInteractor();
  }

  public static StudentStandingInteractor_Factory create() {
    return INSTANCE;
  }

  public static StudentStandingInteractor newStudentStandingInteractor() {
    return new StudentStandingInteractor();
  }
}
