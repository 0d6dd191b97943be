/*
 * Supplies the overlay ViewGroup to the injection graph. get calls provideInstance, which calls
 * proxyOverlayContainer, which asks TabsModule.overlayContainer for the view and rejects a null
 * result.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_OverlayContainerFactory implements Factory<ViewGroup> {
  private final TabsModule module;

  public TabsModule_OverlayContainerFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module);
  }

  public static ViewGroup provideInstance(TabsModule module) {
    return proxyOverlayContainer(module);
  }

  public static TabsModule_OverlayContainerFactory create(TabsModule module) {
    return new TabsModule_OverlayContainerFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if overlayContainer
   * returns null.
   */
  public static ViewGroup proxyOverlayContainer(TabsModule instance) {
    return Preconditions.checkNotNull(
        instance.overlayContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
