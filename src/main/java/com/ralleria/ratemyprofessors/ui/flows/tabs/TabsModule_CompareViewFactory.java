/*
 * Exposes the @Compare-qualified View held by TabsModule; this class itself carries no qualifier.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_CompareViewFactory implements Factory<View> {
  private final TabsModule module;

  public TabsModule_CompareViewFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    // Each get returns the module's stored view, so every injection shares one compare view.
    return provideInstance(module);
  }

  public static View provideInstance(TabsModule module) {
    return proxyCompareView(module);
  }

  public static TabsModule_CompareViewFactory create(TabsModule module) {
    return new TabsModule_CompareViewFactory(module);
  }

  public static View proxyCompareView(TabsModule instance) {
    // The check turns a null compare view, passed to the module's constructor, into an immediate
    // exception.
    return Preconditions.checkNotNull(instance.compareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
