/*
 * Supplies the module's read-only token binding as a Provider. get() fetches the mutable token
 * value from apiTokenProvider, and proxyApiTokenValue passes it through the module, which returns
 * it unchanged under the read-only type, rejecting null.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides {@code RxValue<String>} from the module. Each get() repeats the module call, since no
 * instance is kept here.
 */
public final class AppModule_ApiTokenValueFactory implements Factory<RxValue<String>> {
  private final AppModule module;

  /**
   * The source of the mutable token value; the result is as shared as whatever this provider
   * returns.
   */
  private final Provider<RxMutableValue<String>> apiTokenProvider;

  public AppModule_ApiTokenValueFactory(
      AppModule module, Provider<RxMutableValue<String>> apiTokenProvider) {
    this.module = module;
    this.apiTokenProvider = apiTokenProvider;
  }

  @Override
  public RxValue<String> get() {
    return provideInstance(module, apiTokenProvider);
  }

  public static RxValue<String> provideInstance(
      AppModule module, Provider<RxMutableValue<String>> apiTokenProvider) {
    return proxyApiTokenValue(module, apiTokenProvider.get());
  }

  public static AppModule_ApiTokenValueFactory create(
      AppModule module, Provider<RxMutableValue<String>> apiTokenProvider) {
    return new AppModule_ApiTokenValueFactory(module, apiTokenProvider);
  }

  public static RxValue<String> proxyApiTokenValue(
      AppModule instance, RxMutableValue<String> apiToken) {
    // A null from the module becomes a NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.apiTokenValue(apiToken),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
