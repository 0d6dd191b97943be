/*
 * Dagger factory for InteractorComponents that keeps one provider per constructor argument.
 * create() only stores the providers, get() resolves all three, and newInteractorComponents skips
 * the providers for callers that already hold the values.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.ralleria.ratemyprofessors.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorComponents_Factory implements Factory<InteractorComponents> {
  private final Provider<InteractionSchedulers> schedulersProvider;

  private final Provider<Api> apiProvider;

  private final Provider<ErrorResultMapper> errorResultMapperProvider;

  public InteractorComponents_Factory(Provider<InteractionSchedulers> schedulersProvider,
      Provider<Api> apiProvider, Provider<ErrorResultMapper> errorResultMapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.errorResultMapperProvider = errorResultMapperProvider;
  }

  @Override
  public InteractorComponents get() {
    // Providers are read only here, when an instance is requested, never when create() runs.
    return provideInstance(schedulersProvider, apiProvider, errorResultMapperProvider);
  }

  public static InteractorComponents provideInstance(
      Provider<InteractionSchedulers> schedulersProvider, Provider<Api> apiProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider) {
    // Every call resolves each provider again and builds a new InteractorComponents. Any reuse of
    // a single instance must come from the caller's scoping. The arguments go in schedulers, Api,
    // ErrorResultMapper order to match the constructor.
    return new InteractorComponents(schedulersProvider.get(), apiProvider.get(), errorResultMapperProvider.get());
  }

  public static InteractorComponents_Factory create(Provider<InteractionSchedulers> schedulersProvider,
      Provider<Api> apiProvider, Provider<ErrorResultMapper> errorResultMapperProvider) {
    // Wraps the providers without asking any of them for a value.
    return new InteractorComponents_Factory(schedulersProvider, apiProvider, errorResultMapperProvider);
  }

  public static InteractorComponents newInteractorComponents(
      InteractionSchedulers schedulers, Api api, ErrorResultMapper errorResultMapper) {
    // Takes already resolved dependencies and constructs the instance directly.
    return new InteractorComponents(schedulers, api, errorResultMapper);
  }
}
