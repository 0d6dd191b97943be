/*
 * Supplies the module's InteractionSchedulers as a Provider. provideInstance fetches the execution
 * scheduler, then the post-execution scheduler, and proxyInteractionSchedulers passes them to the
 * module in that order, rejecting a null result.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.rx.InteractionSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Provides {@code InteractionSchedulers} from the module. Each get() repeats the module call, since
 * no instance is kept here.
 */
public final class AppModule_InteractionSchedulersFactory
    implements Factory<InteractionSchedulers> {
  private final AppModule module;

  /**
   * Both providers have the plain Scheduler type, so nothing in the type system keeps them apart;
   * swapping them at create() would run work on the main thread and deliver results on the io
   * threads.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  public AppModule_InteractionSchedulersFactory(
      AppModule module,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    this.module = module;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
  }

  @Override
  public InteractionSchedulers get() {
    return provideInstance(module, executionSchedulerProvider, postExecutionSchedulerProvider);
  }

  public static InteractionSchedulers provideInstance(
      AppModule module,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    // Each call builds a new InteractionSchedulers around whatever the two providers return at
    // that moment.
    return proxyInteractionSchedulers(
        module, executionSchedulerProvider.get(), postExecutionSchedulerProvider.get());
  }

  public static AppModule_InteractionSchedulersFactory create(
      AppModule module,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    return new AppModule_InteractionSchedulersFactory(
        module, executionSchedulerProvider, postExecutionSchedulerProvider);
  }

  public static InteractionSchedulers proxyInteractionSchedulers(
      AppModule instance, Scheduler executionScheduler, Scheduler postExecutionScheduler) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.interactionSchedulers(executionScheduler, postExecutionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
