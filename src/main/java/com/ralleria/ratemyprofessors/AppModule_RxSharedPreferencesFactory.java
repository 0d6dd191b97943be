/*
 * Supplies RxSharedPreferences by passing the injected Context to AppModule.rxSharedPreferences.
 * The persistent RegisterType value is built from its result. The instance get resolves the
 * context provider through provideInstance on every call and then calls proxyRxSharedPreferences,
 * which does the module call and the null check.
 */
package com.ralleria.ratemyprofessors;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RxSharedPreferencesFactory
    implements Factory<RxSharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_RxSharedPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static RxSharedPreferences provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    return proxyRxSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_RxSharedPreferencesFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_RxSharedPreferencesFactory(module, contextProvider);
  }

  public static RxSharedPreferences proxyRxSharedPreferences(AppModule instance, Context context) {
    // A null from the module fails here with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.rxSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
