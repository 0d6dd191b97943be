/*
 * Supplies the module's apiTokenMutableValue binding as a Provider. get() asks prefsProvider for
 * the preferences, then proxyApiTokenMutableValue calls the module with them and turns a null
 * result into an exception. The static methods let callers skip building a factory object.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides {@code RxMutableValue<String>} from the module. Each get() repeats the module call,
 * since no instance is kept here.
 */
public final class AppModule_ApiTokenMutableValueFactory
    implements Factory<RxMutableValue<String>> {
  private final AppModule module;

  /**
   * Asked again on every get(); whether the same preferences object comes back each time is up to
   * that provider.
   */
  private final Provider<RxSharedPreferences> prefsProvider;

  public AppModule_ApiTokenMutableValueFactory(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RxMutableValue<String> get() {
    return provideInstance(module, prefsProvider);
  }

  public static RxMutableValue<String> provideInstance(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    return proxyApiTokenMutableValue(module, prefsProvider.get());
  }

  public static AppModule_ApiTokenMutableValueFactory create(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new AppModule_ApiTokenMutableValueFactory(module, prefsProvider);
  }

  public static RxMutableValue<String> proxyApiTokenMutableValue(
      AppModule instance, RxSharedPreferences prefs) {
    // A null from the module becomes a NullPointerException carrying this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        instance.apiTokenMutableValue(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
