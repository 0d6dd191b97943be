/*
 * Supplies the module's launch-count value as a Provider. get() asks prefsProvider for the
 * preferences, and proxyLaunchCountMutableValue calls the module with them, which reads
 * "launchCount" with a default of 0, turning a null result into an exception.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides {@code RxMutableValue<Integer>} from the module. Each get() repeats the module call,
 * since no instance is kept here.
 */
public final class AppModule_LaunchCountMutableValueFactory
    implements Factory<RxMutableValue<Integer>> {
  private final AppModule module;

  /**
   * Asked again on every get(); each resulting value reads the same preference key, whatever
   * preferences object comes back.
   */
  private final Provider<RxSharedPreferences> prefsProvider;

  public AppModule_LaunchCountMutableValueFactory(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RxMutableValue<Integer> get() {
    return provideInstance(module, prefsProvider);
  }

  public static RxMutableValue<Integer> provideInstance(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    return proxyLaunchCountMutableValue(module, prefsProvider.get());
  }

  public static AppModule_LaunchCountMutableValueFactory create(
      AppModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new AppModule_LaunchCountMutableValueFactory(module, prefsProvider);
  }

  public static RxMutableValue<Integer> proxyLaunchCountMutableValue(
      AppModule instance, RxSharedPreferences prefs) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.launchCountMutableValue(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
