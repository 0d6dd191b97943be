/*
 * Supplies the AddToExistingComparisonController.Delegate by asking the held TabsModule on each
 * get, which returns its host TabsController, and rejects a null result.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_AddToExistingComparisonDelegateFactory implements Factory<AddToExistingComparisonController.Delegate> {
  private final TabsModule module;

  public TabsModule_AddToExistingComparisonDelegateFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public AddToExistingComparisonController.Delegate get() {
    // Nothing is cached here, so each call goes through provideInstance back to the module.
    return provideInstance(module);
  }

  public static AddToExistingComparisonController.Delegate provideInstance(TabsModule module) {
    return proxyAddToExistingComparisonDelegate(module);
  }

  public static TabsModule_AddToExistingComparisonDelegateFactory create(TabsModule module) {
    return new TabsModule_AddToExistingComparisonDelegateFactory(module);
  }

  public static AddToExistingComparisonController.Delegate proxyAddToExistingComparisonDelegate(TabsModule instance) {
    // checkNotNull throws NullPointerException with this message if the module yields null, as
    // happens when the module was built with a null host.
    return Preconditions.checkNotNull(instance.addToExistingComparisonDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
