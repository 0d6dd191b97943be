/*
 * Supplies the @Compare.Display comparison action, which the module reads from its host's
 * getDisplayComparison on each call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.functions.Action1;

public final class TabsModule_DisplayComparisonFactory implements Factory<Action1<Comparison>> {
  private final TabsModule module;

  public TabsModule_DisplayComparisonFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public Action1<Comparison> get() {
    // No result is kept here, so each call asks the host again through the module.
    return provideInstance(module);
  }

  public static Action1<Comparison> provideInstance(TabsModule module) {
    return proxyDisplayComparison(module);
  }

  public static TabsModule_DisplayComparisonFactory create(TabsModule module) {
    return new TabsModule_DisplayComparisonFactory(module);
  }

  public static Action1<Comparison> proxyDisplayComparison(TabsModule instance) {
    // If the host's getDisplayComparison returns null, this check throws NullPointerException with
    // the message instead of handing out a null action.
    return Preconditions.checkNotNull(instance.displayComparison(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
