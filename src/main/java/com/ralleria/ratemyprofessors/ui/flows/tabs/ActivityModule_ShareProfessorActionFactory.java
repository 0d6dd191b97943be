/*
 * Supplies the ShareProfessor interactor to Dagger by calling ActivityModule.shareProfessorAction
 * on each get(), with no other dependencies and no caching.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ShareProfessorActionFactory implements Factory<ShareProfessor> {
  private final ActivityModule module;

  public ActivityModule_ShareProfessorActionFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ShareProfessor get() {
    return provideInstance(module);
  }

  public static ShareProfessor provideInstance(ActivityModule module) {
    return proxyShareProfessorAction(module);
  }

  public static ActivityModule_ShareProfessorActionFactory create(ActivityModule module) {
    return new ActivityModule_ShareProfessorActionFactory(module);
  }

  public static ShareProfessor proxyShareProfessorAction(ActivityModule instance) {
    // Fails fast with a NullPointerException and the fixed message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.shareProfessorAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
