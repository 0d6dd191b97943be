/*
 * Provides the CompareController.Delegate, which the module fills with its host controller. The
 * same host therefore serves both compare delegate bindings.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_CompareControllerDelegateFactory implements Factory<CompareController.Delegate> {
  private final TabsModule module;

  public TabsModule_CompareControllerDelegateFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public CompareController.Delegate get() {
    // This class stores no instance, so each get asks the module again and receives the host.
    return provideInstance(module);
  }

  public static CompareController.Delegate provideInstance(TabsModule module) {
    return proxyCompareControllerDelegate(module);
  }

  public static TabsModule_CompareControllerDelegateFactory create(TabsModule module) {
    return new TabsModule_CompareControllerDelegateFactory(module);
  }

  public static CompareController.Delegate proxyCompareControllerDelegate(TabsModule instance) {
    // Throws NullPointerException with this message when the module's host is null. Otherwise the
    // check passes the host through unchanged.
    return Preconditions.checkNotNull(instance.compareControllerDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
