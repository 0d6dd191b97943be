/*
 * Supplies the module's error stream as a Provider. provideInstance fetches the relay, then the
 * post-execution scheduler, and proxyErrorObservable asks the module to observe the relay on that
 * scheduler, rejecting a null result. Errors reach this stream only if its relay is the one the
 * error action writes to.
 */
package com.ralleria.ratemyprofessors;

import com.jakewharton.rxrelay.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * Provides {@code Observable<Throwable>} from the module. Each get() repeats the module call, since
 * no instance is kept here.
 */
public final class AppModule_ErrorObservableFactory implements Factory<Observable<Throwable>> {
  private final AppModule module;

  private final Provider<PublishRelay<Throwable>> errorRelayProvider;

  /**
   * Must yield the post-execution (main-thread) scheduler; given the execution scheduler instead,
   * subscribers would get errors on the io threads.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  public AppModule_ErrorObservableFactory(
      AppModule module,
      Provider<PublishRelay<Throwable>> errorRelayProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    this.module = module;
    this.errorRelayProvider = errorRelayProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
  }

  @Override
  public Observable<Throwable> get() {
    return provideInstance(module, errorRelayProvider, postExecutionSchedulerProvider);
  }

  public static Observable<Throwable> provideInstance(
      AppModule module,
      Provider<PublishRelay<Throwable>> errorRelayProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    // Arguments are evaluated left to right, so the relay is fetched before the scheduler on every
    // call.
    return proxyErrorObservable(
        module, errorRelayProvider.get(), postExecutionSchedulerProvider.get());
  }

  public static AppModule_ErrorObservableFactory create(
      AppModule module,
      Provider<PublishRelay<Throwable>> errorRelayProvider,
      Provider<Scheduler> postExecutionSchedulerProvider) {
    return new AppModule_ErrorObservableFactory(
        module, errorRelayProvider, postExecutionSchedulerProvider);
  }

  public static Observable<Throwable> proxyErrorObservable(
      AppModule instance, PublishRelay<Throwable> errorRelay, Scheduler postExecutionScheduler) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // hands out a null stream.
    return Preconditions.checkNotNull(
        instance.errorObservable(errorRelay, postExecutionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
