/*
 * Supplies the DisplayWebViewController that the flag-rating action uses to open pages over the
 * overlay container.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_DisplayWebViewControllerFactory implements Factory<DisplayWebViewController> {
  private final TabsModule module;

  public TabsModule_DisplayWebViewControllerFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public DisplayWebViewController get() {
    // This class holds no instance, and the module method constructs a new
    // DisplayWebViewController on each call to it.
    return provideInstance(module);
  }

  public static DisplayWebViewController provideInstance(TabsModule module) {
    return proxyDisplayWebViewController(module);
  }

  public static TabsModule_DisplayWebViewControllerFactory create(TabsModule module) {
    return new TabsModule_DisplayWebViewControllerFactory(module);
  }

  public static DisplayWebViewController proxyDisplayWebViewController(TabsModule instance) {
    // The module uses new, which never yields null, so this check cannot fire for this binding.
    return Preconditions.checkNotNull(instance.displayWebViewController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
