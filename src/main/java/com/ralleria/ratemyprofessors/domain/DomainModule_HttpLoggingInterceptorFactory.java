/*
 * Dagger factory that gets the HttpLoggingInterceptor from DomainModule.httpLoggingInterceptor,
 * with a non-null check on the result.
 */
package com.ralleria.ratemyprofessors.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DomainModule_HttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final DomainModule module;

  public DomainModule_HttpLoggingInterceptorFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Has no providers to resolve; each call just asks the module again.
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(DomainModule module) {
    return proxyHttpLoggingInterceptor(module);
  }

  public static DomainModule_HttpLoggingInterceptorFactory create(DomainModule module) {
    // Takes only the module, since the provider method needs no other inputs.
    return new DomainModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyHttpLoggingInterceptor(DomainModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNull(
        instance.httpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
