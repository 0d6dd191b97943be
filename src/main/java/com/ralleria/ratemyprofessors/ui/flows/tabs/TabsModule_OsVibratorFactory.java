/*
 * Supplies the system Vibrator that the module obtains from the host's context.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_OsVibratorFactory implements Factory<Vibrator> {
  private final TabsModule module;

  public TabsModule_OsVibratorFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public Vibrator get() {
    // Each get calls osVibrator() again, which queries getSystemService afresh.
    return provideInstance(module);
  }

  public static Vibrator provideInstance(TabsModule module) {
    return proxyOsVibrator(module);
  }

  public static TabsModule_OsVibratorFactory create(TabsModule module) {
    return new TabsModule_OsVibratorFactory(module);
  }

  public static Vibrator proxyOsVibrator(TabsModule instance) {
    // If getSystemService yields null, this check throws NullPointerException with the message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.osVibrator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
