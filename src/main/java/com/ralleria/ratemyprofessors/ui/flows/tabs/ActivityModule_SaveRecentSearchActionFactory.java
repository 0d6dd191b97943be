/*
 * Supplies a SaveRecentSearchAction from the no-argument ActivityModule.saveRecentSearchAction.
 * get() calls provideInstance, which calls proxySaveRecentSearchAction, the only step that does
 * more than forward: it rejects null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.SaveRecentSearchAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_SaveRecentSearchActionFactory
    implements Factory<SaveRecentSearchAction> {
  /**
   * Module asked for a SaveRecentSearchAction on every get() call.
   */
  private final ActivityModule module;

  public ActivityModule_SaveRecentSearchActionFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SaveRecentSearchAction get() {
    return provideInstance(module);
  }

  public static SaveRecentSearchAction provideInstance(ActivityModule module) {
    return proxySaveRecentSearchAction(module);
  }

  public static ActivityModule_SaveRecentSearchActionFactory create(ActivityModule module) {
    return new ActivityModule_SaveRecentSearchActionFactory(module);
  }

  public static SaveRecentSearchAction proxySaveRecentSearchAction(ActivityModule instance) {
    // A null result raises NullPointerException carrying this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.saveRecentSearchAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
