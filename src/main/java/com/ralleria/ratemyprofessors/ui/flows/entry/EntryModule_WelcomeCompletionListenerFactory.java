/*
 * Supplies the welcome screen's completion listener by passing the EntryPresenter from the
 * provider to EntryModule.welcomeCompletionListener. Calls flow from get() to provideInstance to
 * proxyWelcomeCompletionListener, the last of which refuses a null result with an error. Nothing
 * is kept between calls, so every get() resolves the presenter and asks the module again.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_WelcomeCompletionListenerFactory
    implements Factory<WelcomePresenter.CompletionListener> {
  private final EntryModule module;

  private final Provider<EntryPresenter> entryPresenterProvider;

  public EntryModule_WelcomeCompletionListenerFactory(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    this.module = module;
    this.entryPresenterProvider = entryPresenterProvider;
  }

  @Override
  public WelcomePresenter.CompletionListener get() {
    return provideInstance(module, entryPresenterProvider);
  }

  public static WelcomePresenter.CompletionListener provideInstance(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return proxyWelcomeCompletionListener(module, entryPresenterProvider.get());
  }

  /**
   * Only stores the module and provider; neither is called until get() runs.
   */
  public static EntryModule_WelcomeCompletionListenerFactory create(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return new EntryModule_WelcomeCompletionListenerFactory(module, entryPresenterProvider);
  }

  public static WelcomePresenter.CompletionListener proxyWelcomeCompletionListener(
      EntryModule instance, EntryPresenter entryPresenter) {
    return Preconditions.checkNotNull(
        instance.welcomeCompletionListener(entryPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
