/*
 * Hands AppModule's post-execution Scheduler to Dagger: get() goes through provideInstance to
 * proxyPostExecutionScheduler, which calls the module and checks the result for null.
 */
package com.ralleria.ratemyprofessors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Provides {@code Scheduler} from the module. Each get() repeats the module call, since no instance
 * is kept here.
 */
public final class AppModule_PostExecutionSchedulerFactory implements Factory<Scheduler> {
  /**
   * The module asked on each get(); it is the factory's only state.
   */
  private final AppModule module;

  public AppModule_PostExecutionSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(AppModule module) {
    return proxyPostExecutionScheduler(module);
  }

  public static AppModule_PostExecutionSchedulerFactory create(AppModule module) {
    return new AppModule_PostExecutionSchedulerFactory(module);
  }

  public static Scheduler proxyPostExecutionScheduler(AppModule instance) {
    // Throws a NullPointerException with this message if postExecutionScheduler() returns null.
    return Preconditions.checkNotNull(
        instance.postExecutionScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
