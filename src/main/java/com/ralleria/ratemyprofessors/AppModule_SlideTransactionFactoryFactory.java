/*
 * Supplies the TransactionFactory from AppModule.slideTransactionFactory. Unlike the other
 * factories, it has no provider inputs, so create, get and provideInstance only carry the module.
 * Each get calls the module method again, and proxySlideTransactionFactory turns a null result
 * into a NullPointerException.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.conductor.TransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SlideTransactionFactoryFactory
    implements Factory<TransactionFactory> {
  private final AppModule module;

  public AppModule_SlideTransactionFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransactionFactory get() {
    return provideInstance(module);
  }

  public static TransactionFactory provideInstance(AppModule module) {
    return proxySlideTransactionFactory(module);
  }

  public static AppModule_SlideTransactionFactoryFactory create(AppModule module) {
    return new AppModule_SlideTransactionFactoryFactory(module);
  }

  public static TransactionFactory proxySlideTransactionFactory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.slideTransactionFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
