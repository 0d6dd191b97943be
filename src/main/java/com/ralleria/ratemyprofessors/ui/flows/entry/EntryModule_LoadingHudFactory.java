/*
 * Exposes EntryModule.loadingHud as the Hud binding with no inputs;
 * EntryModule_EntryPresenterFactory takes a Hud among its dependencies.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.Hud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryModule_LoadingHudFactory implements Factory<Hud> {
  private final EntryModule module;

  public EntryModule_LoadingHudFactory(EntryModule module) {
    this.module = module;
  }

  @Override
  public Hud get() {
    // Calls the module each time and holds no instance here; a null Hud throws a
    // NullPointerException in the check below.
    return provideInstance(module);
  }

  public static Hud provideInstance(EntryModule module) {
    return proxyLoadingHud(module);
  }

  public static EntryModule_LoadingHudFactory create(EntryModule module) {
    return new EntryModule_LoadingHudFactory(module);
  }

  public static Hud proxyLoadingHud(EntryModule instance) {
    return Preconditions.checkNotNull(
        instance.loadingHud(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
