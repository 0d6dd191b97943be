/*
 * Adapts ActivityModule.appCompatActivity() to Dagger's Factory interface, returning the module's
 * TabsActivity as an AppCompatActivity. get goes through provideInstance to
 * proxyAppCompatActivity, which throws NullPointerException with the given message if the module
 * returns null. No instance is cached here.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_AppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(ActivityModule module) {
    return proxyAppCompatActivity(module);
  }

  public static ActivityModule_AppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_AppCompatActivityFactory(module);
  }

  public static AppCompatActivity proxyAppCompatActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.appCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
