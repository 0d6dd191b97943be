/*
 * Supplies an AlertView to Dagger by first resolving an EntryView and then passing it to
 * EntryModule.alertView; if the module returns null, a NullPointerException is thrown instead.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.components.AlertView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_AlertViewFactory implements Factory<AlertView> {
  private final EntryModule module;

  private final Provider<EntryView> entryViewProvider;

  public EntryModule_AlertViewFactory(EntryModule module, Provider<EntryView> entryViewProvider) {
    this.module = module;
    this.entryViewProvider = entryViewProvider;
  }

  @Override
  public AlertView get() {
    // Nothing is cached here, so every call resolves the view again and asks the module for a new
    // result.
    return provideInstance(module, entryViewProvider);
  }

  public static AlertView provideInstance(
      EntryModule module, Provider<EntryView> entryViewProvider) {
    return proxyAlertView(module, entryViewProvider.get());
  }

  public static EntryModule_AlertViewFactory create(
      EntryModule module, Provider<EntryView> entryViewProvider) {
    return new EntryModule_AlertViewFactory(module, entryViewProvider);
  }

  /**
   * Static entry point for callers that already hold an EntryView, so no provider is needed.
   */
  public static AlertView proxyAlertView(EntryModule instance, EntryView entryView) {
    return Preconditions.checkNotNull(
        instance.alertView(entryView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
