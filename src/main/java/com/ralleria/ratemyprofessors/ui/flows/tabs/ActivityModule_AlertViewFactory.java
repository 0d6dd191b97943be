/*
 * Adapts ActivityModule.alertView() to Dagger's Factory interface. get and provideInstance both
 * lead to proxyAlertView, which calls the module and throws NullPointerException with the given
 * message if the result is null. Nothing is cached, so each get asks the module again.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.components.AlertView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_AlertViewFactory implements Factory<AlertView> {
  private final ActivityModule module;

  public ActivityModule_AlertViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AlertView get() {
    return provideInstance(module);
  }

  public static AlertView provideInstance(ActivityModule module) {
    return proxyAlertView(module);
  }

  public static ActivityModule_AlertViewFactory create(ActivityModule module) {
    return new ActivityModule_AlertViewFactory(module);
  }

  public static AlertView proxyAlertView(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.alertView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
