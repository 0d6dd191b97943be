/*
 * Supplies the module's execution scheduler as a Provider. get() goes through
 * proxyExecutionScheduler, which calls the module for the io scheduler and rejects a null result.
 */
package com.ralleria.ratemyprofessors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Provides {@code Scheduler} from the module. Each get() repeats the module call, since no instance
 * is kept here.
 */
public final class AppModule_ExecutionSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ExecutionSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(AppModule module) {
    return proxyExecutionScheduler(module);
  }

  public static AppModule_ExecutionSchedulerFactory create(AppModule module) {
    return new AppModule_ExecutionSchedulerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with this message.
   */
  public static Scheduler proxyExecutionScheduler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.executionScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
