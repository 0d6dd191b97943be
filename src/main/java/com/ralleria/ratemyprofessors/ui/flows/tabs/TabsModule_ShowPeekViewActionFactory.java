/*
 * Builds the PeekProfessor action by calling TabsModule.showPeekViewAction with a DisplayOverlay
 * taken from a provider. Each get pulls a value from overlayProvider and calls the module again.
 * Whether the overlay or the action is shared between calls depends on how those providers are
 * scoped.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabsModule_ShowPeekViewActionFactory implements Factory<PeekProfessor> {
  private final TabsModule module;

  /**
   * Read only when get or provideInstance runs, never at construction.
   */
  private final Provider<DisplayOverlay> overlayProvider;

  public TabsModule_ShowPeekViewActionFactory(
      TabsModule module, Provider<DisplayOverlay> overlayProvider) {
    this.module = module;
    this.overlayProvider = overlayProvider;
  }

  @Override
  public PeekProfessor get() {
    return provideInstance(module, overlayProvider);
  }

  public static PeekProfessor provideInstance(
      TabsModule module, Provider<DisplayOverlay> overlayProvider) {
    return proxyShowPeekViewAction(module, overlayProvider.get());
  }

  public static TabsModule_ShowPeekViewActionFactory create(
      TabsModule module, Provider<DisplayOverlay> overlayProvider) {
    return new TabsModule_ShowPeekViewActionFactory(module, overlayProvider);
  }

  /**
   * A null from showPeekViewAction fails here with a NullPointerException rather than reaching a
   * caller.
   */
  public static PeekProfessor proxyShowPeekViewAction(
      TabsModule instance, DisplayOverlay overlay) {
    return Preconditions.checkNotNull(
        instance.showPeekViewAction(overlay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
