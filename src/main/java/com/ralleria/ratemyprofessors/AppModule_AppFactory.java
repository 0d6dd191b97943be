package com.ralleria.ratemyprofessors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides {@code App} from the module. Each get() repeats the module call, since no instance is
 * kept here.
 */
public final class AppModule_AppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(AppModule module) {
    return proxyApp(module);
  }

  public static AppModule_AppFactory create(AppModule module) {
    return new AppModule_AppFactory(module);
  }

  public static App proxyApp(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.app(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
