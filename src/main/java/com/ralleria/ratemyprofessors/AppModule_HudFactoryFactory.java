package com.ralleria.ratemyprofessors;

import com.calnorix.widgets.HudFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides {@code HudFactory} from the static provider method, with no module. Each get() repeats
 * the call, since no instance is kept here.
 */
public final class AppModule_HudFactoryFactory implements Factory<HudFactory> {
  private static final AppModule_HudFactoryFactory INSTANCE = new AppModule_HudFactoryFactory();

  @Override
  public HudFactory get() {
    return provideInstance();
  }

  public static HudFactory provideInstance() {
    return proxyHudFactory();
  }

  public static AppModule_HudFactoryFactory create() {
    return INSTANCE;
  }

  public static HudFactory proxyHudFactory() {
    return Preconditions.checkNotNull(
        AppModule.hudFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
