/*
 * Supplies the module's error relay as a Provider. Each get() calls the module's errorRelay, which
 * builds a new PublishRelay, and rejects a null result; sharing one relay depends on whatever
 * holds this factory.
 */
package com.ralleria.ratemyprofessors;

import com.jakewharton.rxrelay.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides {@code PublishRelay<Throwable>} from the module. Each get() repeats the module call,
 * since no instance is kept here.
 */
public final class AppModule_ErrorRelayFactory implements Factory<PublishRelay<Throwable>> {
  private final AppModule module;

  public AppModule_ErrorRelayFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<Throwable> get() {
    return provideInstance(module);
  }

  public static PublishRelay<Throwable> provideInstance(AppModule module) {
    return proxyErrorRelay(module);
  }

  public static AppModule_ErrorRelayFactory create(AppModule module) {
    return new AppModule_ErrorRelayFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with this message.
   */
  public static PublishRelay<Throwable> proxyErrorRelay(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.errorRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
