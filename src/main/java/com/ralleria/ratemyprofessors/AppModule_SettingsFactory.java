/*
 * Supplies the Settings interface by passing the injected Context to AppModule.settings. The
 * instance get resolves the context provider on every call through provideInstance and then calls
 * proxySettings. No instance is kept here, so reuse depends on the module or the scope around it.
 */
package com.ralleria.ratemyprofessors;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SettingsFactory implements Factory<Settings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_SettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideInstance(module, contextProvider);
  }

  public static Settings provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxySettings(module, contextProvider.get());
  }

  public static AppModule_SettingsFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_SettingsFactory(module, contextProvider);
  }

  public static Settings proxySettings(AppModule instance, Context context) {
    // A null Settings is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.settings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
