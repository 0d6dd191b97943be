/*
 * Exposes the activity that EntryModule returns as an AppCompatActivity binding, with no
 * dependencies of its own; the module is called on every get, and a null return fails with a
 * NullPointerException that carries the message below.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryModule_AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final EntryModule module;

  public EntryModule_AppCompatActivityFactory(EntryModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(EntryModule module) {
    return proxyAppCompatActivity(module);
  }

  public static EntryModule_AppCompatActivityFactory create(EntryModule module) {
    return new EntryModule_AppCompatActivityFactory(module);
  }

  /**
   * Usable without a factory instance when only the module is at hand.
   */
  public static AppCompatActivity proxyAppCompatActivity(EntryModule instance) {
    return Preconditions.checkNotNull(
        instance.appCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
