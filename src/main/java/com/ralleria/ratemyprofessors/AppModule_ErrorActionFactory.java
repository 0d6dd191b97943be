/*
 * Supplies the module's error action as a Provider. get() fetches the relay from
 * errorRelayProvider and proxyErrorAction asks the module for the action, which is that relay
 * itself, so errors given to the action are published on the relay.
 */
package com.ralleria.ratemyprofessors;

import com.jakewharton.rxrelay.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action1;

/**
 * Provides {@code Action1<Throwable>} from the module. Each get() repeats the module call, since no
 * instance is kept here.
 */
public final class AppModule_ErrorActionFactory implements Factory<Action1<Throwable>> {
  private final AppModule module;

  /**
   * The relay comes from this provider on each get(); the action and the error stream publish to
   * the same subscribers only when it returns the same relay.
   */
  private final Provider<PublishRelay<Throwable>> errorRelayProvider;

  public AppModule_ErrorActionFactory(
      AppModule module, Provider<PublishRelay<Throwable>> errorRelayProvider) {
    this.module = module;
    this.errorRelayProvider = errorRelayProvider;
  }

  @Override
  public Action1<Throwable> get() {
    return provideInstance(module, errorRelayProvider);
  }

  public static Action1<Throwable> provideInstance(
      AppModule module, Provider<PublishRelay<Throwable>> errorRelayProvider) {
    return proxyErrorAction(module, errorRelayProvider.get());
  }

  public static AppModule_ErrorActionFactory create(
      AppModule module, Provider<PublishRelay<Throwable>> errorRelayProvider) {
    return new AppModule_ErrorActionFactory(module, errorRelayProvider);
  }

  public static Action1<Throwable> proxyErrorAction(
      AppModule instance, PublishRelay<Throwable> errorRelay) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.errorAction(errorRelay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
