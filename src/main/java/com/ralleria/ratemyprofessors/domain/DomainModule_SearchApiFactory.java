/*
 * Dagger factory that gets RmpSearchApi from DomainModule.searchApi. It resolves the OkHttpClient
 * through its provider, then null-checks the module's result.
 */
package com.ralleria.ratemyprofessors.domain;

import com.ralleria.ratemyprofessors.data.api.RmpSearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DomainModule_SearchApiFactory implements Factory<RmpSearchApi> {
  private final DomainModule module;
  /**
   * Consulted on each get(), so the client's lifetime follows this provider's scoping.
   */
  private final Provider<OkHttpClient> clientProvider;

  public DomainModule_SearchApiFactory(DomainModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RmpSearchApi get() {
    return provideInstance(module, clientProvider);
  }

  public static RmpSearchApi provideInstance(
      DomainModule module, Provider<OkHttpClient> clientProvider) {
    // The client is resolved before the module is called.
    return proxySearchApi(module, clientProvider.get());
  }

  public static DomainModule_SearchApiFactory create(
      DomainModule module, Provider<OkHttpClient> clientProvider) {
    return new DomainModule_SearchApiFactory(module, clientProvider);
  }

  public static RmpSearchApi proxySearchApi(DomainModule instance, OkHttpClient client) {
    // A null Retrofit service throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.searchApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
