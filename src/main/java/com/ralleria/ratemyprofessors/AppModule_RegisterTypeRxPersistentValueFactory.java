/*
 * Builds the RxPersistentValue for RegisterType through AppModule.registerTypeRxPersistentValue,
 * from the injected RxSharedPreferences. This value is the input that the Observable and
 * RxMutableValue factories for RegisterType each take. The instance get goes through the static
 * provideInstance, which resolves the preferences provider on each call, and then through
 * proxyRegisterTypeRxPersistentValue.
 */
package com.ralleria.ratemyprofessors;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RegisterTypeRxPersistentValueFactory
    implements Factory<RxPersistentValue<RegisterType>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AppModule_RegisterTypeRxPersistentValueFactory(
      AppModule module, Provider<RxSharedPreferences> rxPrefsProvider) {
    this.module = module;
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public RxPersistentValue<RegisterType> get() {
    return provideInstance(module, rxPrefsProvider);
  }

  public static RxPersistentValue<RegisterType> provideInstance(
      AppModule module, Provider<RxSharedPreferences> rxPrefsProvider) {
    return proxyRegisterTypeRxPersistentValue(module, rxPrefsProvider.get());
  }

  public static AppModule_RegisterTypeRxPersistentValueFactory create(
      AppModule module, Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AppModule_RegisterTypeRxPersistentValueFactory(module, rxPrefsProvider);
  }

  public static RxPersistentValue<RegisterType> proxyRegisterTypeRxPersistentValue(
      AppModule instance, RxSharedPreferences rxPrefs) {
    // Rejects a null module result with a NullPointerException, since the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(
        instance.registerTypeRxPersistentValue(rxPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
