/*
 * Turns an android.os.Vibrator from a provider into the app's peek Vibrator by calling
 * TabsModule.vibrator on each get. The two types share a simple name, so the platform one is
 * written fully qualified throughout.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.components.peek.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabsModule_VibratorFactory implements Factory<Vibrator> {
  private final TabsModule module;

  /**
   * Kept fully qualified to tell it apart from the imported peek Vibrator. It is read only when an
   * instance is requested.
   */
  private final Provider<android.os.Vibrator> vibratorProvider;

  public TabsModule_VibratorFactory(
      TabsModule module, Provider<android.os.Vibrator> vibratorProvider) {
    this.module = module;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public Vibrator get() {
    return provideInstance(module, vibratorProvider);
  }

  public static Vibrator provideInstance(
      TabsModule module, Provider<android.os.Vibrator> vibratorProvider) {
    return proxyVibrator(module, vibratorProvider.get());
  }

  public static TabsModule_VibratorFactory create(
      TabsModule module, Provider<android.os.Vibrator> vibratorProvider) {
    return new TabsModule_VibratorFactory(module, vibratorProvider);
  }

  /**
   * Rejects a null return from the module's vibrator method with a NullPointerException.
   */
  public static Vibrator proxyVibrator(TabsModule instance, android.os.Vibrator vibrator) {
    return Preconditions.checkNotNull(
        instance.vibrator(vibrator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
