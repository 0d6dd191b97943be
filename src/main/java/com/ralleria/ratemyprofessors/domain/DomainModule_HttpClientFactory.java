/*
 * Dagger factory for the OkHttpClient. It draws a Context, the logging interceptor and the token
 * interceptor from its three providers and hands them to DomainModule.httpClient. A null result is
 * rejected. get() delegates to the static provideInstance, while create() and the proxy method
 * give generated components other ways in.
 */
package com.ralleria.ratemyprofessors.domain;

import android.content.Context;

import com.ralleria.ratemyprofessors.data.api.interceptors.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DomainModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final DomainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;
  /**
   * Each provider is held rather than resolved in the constructor, so dependencies are fetched
   * only when a client is requested.
   */
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public DomainModule_HttpClientFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> logInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.logInterceptorProvider = logInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call resolves all three providers again and builds a new client; singleton reuse
    // depends on how the component wraps this factory.
    return provideInstance(module, contextProvider, logInterceptorProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideInstance(DomainModule module,
      Provider<Context> contextProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    // The provider results are passed in the same order as httpClient's parameters: context,
    // logger, then token interceptor.
    return proxyHttpClient(module, contextProvider.get(), logInterceptorProvider.get(), tokenInterceptorProvider.get());
  }

  public static DomainModule_HttpClientFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new DomainModule_HttpClientFactory(module, contextProvider, logInterceptorProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient proxyHttpClient(DomainModule instance, Context context,
      HttpLoggingInterceptor interceptor, TokenInterceptor tokenInterceptor) {
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(instance.httpClient(context, interceptor, tokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
