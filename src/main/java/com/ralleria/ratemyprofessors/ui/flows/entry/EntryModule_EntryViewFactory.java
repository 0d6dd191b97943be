/*
 * Builds the EntryView from an EntryActivity. The activity provider is resolved on each get, then
 * EntryModule.entryView turns the activity into the view, and a null view fails the check with a
 * NullPointerException.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_EntryViewFactory implements Factory<EntryView> {
  private final EntryModule module;

  /**
   * Resolved lazily, so the activity is only requested when a view is needed.
   */
  private final Provider<EntryActivity> entryActivityProvider;

  public EntryModule_EntryViewFactory(
      EntryModule module, Provider<EntryActivity> entryActivityProvider) {
    this.module = module;
    this.entryActivityProvider = entryActivityProvider;
  }

  @Override
  public EntryView get() {
    return provideInstance(module, entryActivityProvider);
  }

  public static EntryView provideInstance(
      EntryModule module, Provider<EntryActivity> entryActivityProvider) {
    return proxyEntryView(module, entryActivityProvider.get());
  }

  public static EntryModule_EntryViewFactory create(
      EntryModule module, Provider<EntryActivity> entryActivityProvider) {
    return new EntryModule_EntryViewFactory(module, entryActivityProvider);
  }

  /**
   * Direct path for callers that already have the activity in hand.
   */
  public static EntryView proxyEntryView(EntryModule instance, EntryActivity entryActivity) {
    return Preconditions.checkNotNull(
        instance.entryView(entryActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
