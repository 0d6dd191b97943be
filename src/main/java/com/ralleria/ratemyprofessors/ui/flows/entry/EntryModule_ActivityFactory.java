package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Activity exposed by EntryModule. It needs no other bindings, so only the
 * module is held.
 */
public final class EntryModule_ActivityFactory implements Factory<Activity> {
  private final EntryModule module;

  public EntryModule_ActivityFactory(EntryModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(EntryModule module) {
    return proxyActivity(module);
  }

  public static EntryModule_ActivityFactory create(EntryModule module) {
    return new EntryModule_ActivityFactory(module);
  }

  /**
   * A null from activity() fails here with NullPointerException instead of reaching
   * callers.
   */
  public static Activity proxyActivity(EntryModule instance) {
    return Preconditions.checkNotNull(
        instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
