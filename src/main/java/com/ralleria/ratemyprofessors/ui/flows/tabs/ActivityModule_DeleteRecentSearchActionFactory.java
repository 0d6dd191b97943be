/*
 * Adapts ActivityModule.deleteRecentSearchAction() to Dagger's Factory interface. get,
 * provideInstance and proxyDeleteRecentSearchAction form one chain that ends in the module call
 * and a null check, which throws NullPointerException with the shown message. The factory caches
 * nothing, so each get calls the module method again.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.DeleteRecentSearchAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_DeleteRecentSearchActionFactory implements Factory<DeleteRecentSearchAction> {
  private final ActivityModule module;

  public ActivityModule_DeleteRecentSearchActionFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DeleteRecentSearchAction get() {
    return provideInstance(module);
  }

  public static DeleteRecentSearchAction provideInstance(ActivityModule module) {
    return proxyDeleteRecentSearchAction(module);
  }

  public static ActivityModule_DeleteRecentSearchActionFactory create(ActivityModule module) {
    return new ActivityModule_DeleteRecentSearchActionFactory(module);
  }

  public static DeleteRecentSearchAction proxyDeleteRecentSearchAction(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.deleteRecentSearchAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
