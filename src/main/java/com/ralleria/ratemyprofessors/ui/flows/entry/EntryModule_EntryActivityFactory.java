/*
 * Exposes EntryModule.entryActivity as the EntryActivity binding; EntryModule_EntryViewFactory
 * takes an EntryActivity through a Provider to build the EntryView.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryModule_EntryActivityFactory implements Factory<EntryActivity> {
  private final EntryModule module;

  public EntryModule_EntryActivityFactory(EntryModule module) {
    this.module = module;
  }

  @Override
  public EntryActivity get() {
    // No caching: each call goes back to the module, and a null from it fails in the check below.
    return provideInstance(module);
  }

  public static EntryActivity provideInstance(EntryModule module) {
    return proxyEntryActivity(module);
  }

  public static EntryModule_EntryActivityFactory create(EntryModule module) {
    return new EntryModule_EntryActivityFactory(module);
  }

  public static EntryActivity proxyEntryActivity(EntryModule instance) {
    return Preconditions.checkNotNull(
        instance.entryActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
