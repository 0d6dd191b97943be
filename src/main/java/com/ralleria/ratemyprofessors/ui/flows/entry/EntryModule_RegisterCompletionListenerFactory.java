/*
 * Supplies the GatekeeperPresenter.CompletionListener by resolving an EntryPresenter and passing
 * it to EntryModule.registerCompletionListener, so the listener the gatekeeper side receives is
 * derived by the module from the entry presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_RegisterCompletionListenerFactory
    implements Factory<GatekeeperPresenter.CompletionListener> {
  private final EntryModule module;

  /**
   * This provider is asked once per get; if it builds the presenter through
   * EntryModule_EntryPresenterFactory, each resolution pulls all ten of that factory's
   * dependencies.
   */
  private final Provider<EntryPresenter> presenterProvider;

  public EntryModule_RegisterCompletionListenerFactory(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GatekeeperPresenter.CompletionListener get() {
    return provideInstance(module, presenterProvider);
  }

  public static GatekeeperPresenter.CompletionListener provideInstance(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    // The presenter is resolved before the module is called, so the listener is always derived
    // from a fully built presenter.
    return proxyRegisterCompletionListener(module, presenterProvider.get());
  }

  public static EntryModule_RegisterCompletionListenerFactory create(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    return new EntryModule_RegisterCompletionListenerFactory(module, presenterProvider);
  }

  /**
   * Static route when the presenter is already at hand; a null from the module throws.
   */
  public static GatekeeperPresenter.CompletionListener proxyRegisterCompletionListener(
      EntryModule instance, EntryPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.registerCompletionListener(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
