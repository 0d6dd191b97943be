/*
 * Supplies an RxMutableValue of RegisterType by passing the injected RxPersistentValue to
 * AppModule.registerTypeRxMutableValue. It takes the same input as the Observable factory for
 * RegisterType. Control runs from get to the static provideInstance and then to
 * proxyRegisterTypeRxMutableValue, which calls the module method and checks its result. The static
 * create and proxy methods let callers build the factory or call the binding directly, and no
 * result is cached between calls.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RegisterTypeRxMutableValueFactory
    implements Factory<RxMutableValue<RegisterType>> {
  private final AppModule module;

  private final Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider;

  public AppModule_RegisterTypeRxMutableValueFactory(
      AppModule module,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    this.module = module;
    this.registerTypeRxPersistentValueProvider = registerTypeRxPersistentValueProvider;
  }

  @Override
  public RxMutableValue<RegisterType> get() {
    return provideInstance(module, registerTypeRxPersistentValueProvider);
  }

  public static RxMutableValue<RegisterType> provideInstance(
      AppModule module, Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    // The provider is resolved on every call, so whether both RegisterType views share one
    // persistent value depends on that provider's scope.
    return proxyRegisterTypeRxMutableValue(module, registerTypeRxPersistentValueProvider.get());
  }

  public static AppModule_RegisterTypeRxMutableValueFactory create(
      AppModule module,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    return new AppModule_RegisterTypeRxMutableValueFactory(
        module, registerTypeRxPersistentValueProvider);
  }

  public static RxMutableValue<RegisterType> proxyRegisterTypeRxMutableValue(
      AppModule instance, RxPersistentValue<RegisterType> registerTypeRxPersistentValue) {
    // The binding is not marked nullable, so a null result is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.registerTypeRxMutableValue(registerTypeRxPersistentValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
