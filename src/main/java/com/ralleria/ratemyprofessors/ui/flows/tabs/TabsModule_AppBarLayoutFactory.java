/*
 * Hands out the module's AppBarLayout through the Factory interface and fails fast on null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.support.design.widget.AppBarLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_AppBarLayoutFactory implements Factory<AppBarLayout> {
  private final TabsModule module;

  public TabsModule_AppBarLayoutFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public AppBarLayout get() {
    // Each call reaches appBarLayout() again, but the module returns its one stored field, so
    // callers share a single app bar.
    return provideInstance(module);
  }

  public static AppBarLayout provideInstance(TabsModule module) {
    return proxyAppBarLayout(module);
  }

  public static TabsModule_AppBarLayoutFactory create(TabsModule module) {
    return new TabsModule_AppBarLayoutFactory(module);
  }

  public static AppBarLayout proxyAppBarLayout(TabsModule instance) {
    // A null app bar given to the module's constructor surfaces here as a NullPointerException
    // rather than later at its point of use.
    return Preconditions.checkNotNull(instance.appBarLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
