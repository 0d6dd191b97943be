/*
 * Supplies an rx Observable of RegisterType to the Dagger graph by passing the injected
 * RxPersistentValue to AppModule.registerTypeObservable. The instance get delegates to the static
 * provideInstance. That method resolves the provider on every call and hands the value to
 * proxyRegisterTypeObservable, which runs the module method. The static create and proxy methods
 * let callers build the factory or invoke the binding without holding an instance. Nothing is
 * cached here, so each get asks the provider and the module again.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AppModule_RegisterTypeObservableFactory
    implements Factory<Observable<RegisterType>> {
  private final AppModule module;

  private final Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider;

  public AppModule_RegisterTypeObservableFactory(
      AppModule module,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    this.module = module;
    this.registerTypeRxPersistentValueProvider = registerTypeRxPersistentValueProvider;
  }

  @Override
  public Observable<RegisterType> get() {
    return provideInstance(module, registerTypeRxPersistentValueProvider);
  }

  public static Observable<RegisterType> provideInstance(
      AppModule module, Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    return proxyRegisterTypeObservable(module, registerTypeRxPersistentValueProvider.get());
  }

  public static AppModule_RegisterTypeObservableFactory create(
      AppModule module,
      Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider) {
    return new AppModule_RegisterTypeObservableFactory(
        module, registerTypeRxPersistentValueProvider);
  }

  public static Observable<RegisterType> proxyRegisterTypeObservable(
      AppModule instance, RxPersistentValue<RegisterType> registerTypeRxPersistentValue) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never reaches the injection site.
    return Preconditions.checkNotNull(
        instance.registerTypeObservable(registerTypeRxPersistentValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
