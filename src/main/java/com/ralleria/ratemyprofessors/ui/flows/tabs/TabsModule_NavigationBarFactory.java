/*
 * Supplies the NavigationBar that TabsModule built from the toolbar in its constructor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.NavigationBar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_NavigationBarFactory implements Factory<NavigationBar> {
  private final TabsModule module;

  public TabsModule_NavigationBarFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public NavigationBar get() {
    // Because the wrapper was made once in the module's constructor, every get returns that same
    // NavigationBarToolbar.
    return provideInstance(module);
  }

  public static NavigationBar provideInstance(TabsModule module) {
    return proxyNavigationBar(module);
  }

  public static TabsModule_NavigationBarFactory create(TabsModule module) {
    return new TabsModule_NavigationBarFactory(module);
  }

  public static NavigationBar proxyNavigationBar(TabsModule instance) {
    // The field is assigned with new, so this null check never fires for this binding.
    return Preconditions.checkNotNull(instance.navigationBar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
