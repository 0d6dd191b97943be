/*
 * Supplies the fade overlay that TabsModule builds over its overlay container.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_DisplayOverlayFactory implements Factory<DisplayOverlay> {
  private final TabsModule module;

  public TabsModule_DisplayOverlayFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public DisplayOverlay get() {
    // This class keeps no instance, so each get reaches displayOverlay() and its
    // DisplayOverlay.fade call again.
    return provideInstance(module);
  }

  public static DisplayOverlay provideInstance(TabsModule module) {
    return proxyDisplayOverlay(module);
  }

  public static TabsModule_DisplayOverlayFactory create(TabsModule module) {
    return new TabsModule_DisplayOverlayFactory(module);
  }

  public static DisplayOverlay proxyDisplayOverlay(TabsModule instance) {
    // A null result from DisplayOverlay.fade would throw here with this message rather than reach
    // the peek provider.
    return Preconditions.checkNotNull(instance.displayOverlay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
