/*
 * Hands the TabLayout returned by TabsModule.tabLayout to injection. get goes through
 * provideInstance and proxyTabLayout and calls the module on every request.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.support.design.widget.TabLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_TabLayoutFactory implements Factory<TabLayout> {
  private final TabsModule module;

  public TabsModule_TabLayoutFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public TabLayout get() {
    return provideInstance(module);
  }

  public static TabLayout provideInstance(TabsModule module) {
    return proxyTabLayout(module);
  }

  public static TabsModule_TabLayoutFactory create(TabsModule module) {
    return new TabsModule_TabLayoutFactory(module);
  }

  /**
   * A null TabLayout stops injection here with a NullPointerException carrying this message.
   */
  public static TabLayout proxyTabLayout(TabsModule instance) {
    return Preconditions.checkNotNull(
        instance.tabLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
