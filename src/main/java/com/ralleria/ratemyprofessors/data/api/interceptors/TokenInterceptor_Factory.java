/*
 * Dagger factory for TokenInterceptor that turns a provider of the shared token RxValue into a new
 * interceptor, either through an instance get() or the static helpers.
 */
package com.ralleria.ratemyprofessors.data.api.interceptors;

import com.calnorix.infrastructure.rx.RxValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<RxValue<String>> tokenProvider;

  public TokenInterceptor_Factory(Provider<RxValue<String>> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Each call builds a fresh interceptor and asks the provider for the token value again.
    return provideInstance(tokenProvider);
  }

  public static TokenInterceptor provideInstance(Provider<RxValue<String>> tokenProvider) {
    return new TokenInterceptor(tokenProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<RxValue<String>> tokenProvider) {
    return new TokenInterceptor_Factory(tokenProvider);
  }

  /**
   * Takes the value directly and skips the provider.
   */
  public static TokenInterceptor newTokenInterceptor(RxValue<String> token) {
    return new TokenInterceptor(token);
  }
}
