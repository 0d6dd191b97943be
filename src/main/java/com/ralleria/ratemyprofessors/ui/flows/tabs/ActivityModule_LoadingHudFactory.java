/*
 * Adapts ActivityModule.loadingHud to Dagger's Factory interface. Each get resolves a HudFactory
 * from its provider and passes it through proxyLoadingHud to the module, which builds a Hud over
 * the activity's root container. A null Hud raises NullPointerException with the message shown,
 * and this class caches nothing.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.Hud;
import com.calnorix.widgets.HudFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_LoadingHudFactory implements Factory<Hud> {
  private final ActivityModule module;

  private final Provider<HudFactory> factoryProvider;

  public ActivityModule_LoadingHudFactory(
      ActivityModule module,
      Provider<HudFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Hud get() {
    return provideInstance(module, factoryProvider);
  }

  public static Hud provideInstance(
      ActivityModule module,
      Provider<HudFactory> factoryProvider) {
    return proxyLoadingHud(module, factoryProvider.get());
  }

  public static ActivityModule_LoadingHudFactory create(
      ActivityModule module,
      Provider<HudFactory> factoryProvider) {
    return new ActivityModule_LoadingHudFactory(module, factoryProvider);
  }

  public static Hud proxyLoadingHud(ActivityModule instance, HudFactory factory) {
    return Preconditions.checkNotNull(
        instance.loadingHud(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
