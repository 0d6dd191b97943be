/*
 * Dagger factory for the dependency-free StudentTagsInteractor. create() returns one shared
 * factory, and get() builds a new interactor each call.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import dagger.internal.Factory;

public final class StudentTagsInteractor_Factory implements Factory<StudentTagsInteractor> {
  /**
   * No fields, so a single static factory is enough.
   */
  private static final StudentTagsInteractor_Factory INSTANCE =
      new StudentTagsInteractor_Factory();

  @Override
  public StudentTagsInteractor get() {
    return provideInstance();
  }

  public static StudentTagsInteractor provideInstance() {
    return new StudentTagsInteractor();
  }

  public static StudentTagsInteractor_Factory create() {
    return INSTANCE;
  }

  public static StudentTagsInteractor newStudentTagsInteractor() {
    return new StudentTagsInteractor();
  }
}
