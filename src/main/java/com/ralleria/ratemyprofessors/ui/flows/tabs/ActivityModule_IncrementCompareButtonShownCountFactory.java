/*
 * Adapts ActivityModule.incrementCompareButtonShownCount to Dagger's Factory interface and
 * resolves Settings from its provider on each get. The chain runs from get through provideInstance
 * to proxyIncrementCompareButtonShownCount. It ends in the module call, which returns a method
 * reference bound to that Settings instance, and in a null check that throws NullPointerException
 * with the shown message.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_IncrementCompareButtonShownCountFactory implements Factory<IncrementCompareButtonShownCount> {
  private final ActivityModule module;

  private final Provider<Settings> settingsProvider;

  public ActivityModule_IncrementCompareButtonShownCountFactory(
      ActivityModule module,
      Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IncrementCompareButtonShownCount get() {
    return provideInstance(module, settingsProvider);
  }

  public static IncrementCompareButtonShownCount provideInstance(
      ActivityModule module,
      Provider<Settings> settingsProvider) {
    // Settings is fetched on each call, so the returned increment action is bound to whatever
    // instance the provider gives at that moment.
    return proxyIncrementCompareButtonShownCount(module, settingsProvider.get());
  }

  public static ActivityModule_IncrementCompareButtonShownCountFactory create(
      ActivityModule module,
      Provider<Settings> settingsProvider) {
    return new ActivityModule_IncrementCompareButtonShownCountFactory(module, settingsProvider);
  }

  public static IncrementCompareButtonShownCount proxyIncrementCompareButtonShownCount(ActivityModule instance, Settings settings) {
    return Preconditions.checkNotNull(
        instance.incrementCompareButtonShownCount(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
