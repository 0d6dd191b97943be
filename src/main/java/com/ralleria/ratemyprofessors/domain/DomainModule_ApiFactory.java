/*
 * Dagger factory that gets RmpApi from DomainModule.api. It resolves the OkHttpClient through its
 * provider, then null-checks the module's result.
 */
package com.ralleria.ratemyprofessors.domain;

import com.ralleria.ratemyprofessors.data.api.RmpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DomainModule_ApiFactory implements Factory<RmpApi> {
  private final DomainModule module;
  /**
   * Queried anew on each get(); any sharing of the client comes from that provider's own scoping.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public DomainModule_ApiFactory(DomainModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RmpApi get() {
    return provideInstance(module, httpClientProvider);
  }

  public static RmpApi provideInstance(
      DomainModule module, Provider<OkHttpClient> httpClientProvider) {
    // The client is resolved here, before the module method is called.
    return proxyApi(module, httpClientProvider.get());
  }

  public static DomainModule_ApiFactory create(
      DomainModule module, Provider<OkHttpClient> httpClientProvider) {
    return new DomainModule_ApiFactory(module, httpClientProvider);
  }

  public static RmpApi proxyApi(DomainModule instance, OkHttpClient client) {
    // A null from the module throws a NullPointerException carrying this message, instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.api(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
