/*
 * Builds the action that pushes one controller from another. A TransactionFactory is pulled from
 * its provider and passed to displayController. The resulting action expands the app bar, then
 * pushes the wrapped controller on the caller's router.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.TransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action2;

public final class TabsModule_DisplayControllerFactory implements Factory<Action2<Controller, Controller>> {
  private final TabsModule module;

  /**
   * A provider is kept rather than an instance, so the TransactionFactory is fetched only when get
   * runs, not when this factory is created.
   */
  private final Provider<TransactionFactory> transactionFactoryProvider;

  public TabsModule_DisplayControllerFactory(TabsModule module,
      Provider<TransactionFactory> transactionFactoryProvider) {
    this.module = module;
    this.transactionFactoryProvider = transactionFactoryProvider;
  }

  @Override
  public Action2<Controller, Controller> get() {
    return provideInstance(module, transactionFactoryProvider);
  }

  public static Action2<Controller, Controller> provideInstance(TabsModule module,
      Provider<TransactionFactory> transactionFactoryProvider) {
    // The provider is queried on each call, so whether the same TransactionFactory returns depends
    // on that provider's own binding.
    return proxyDisplayController(module, transactionFactoryProvider.get());
  }

  public static TabsModule_DisplayControllerFactory create(TabsModule module,
      Provider<TransactionFactory> transactionFactoryProvider) {
    return new TabsModule_DisplayControllerFactory(module, transactionFactoryProvider);
  }

  public static Action2<Controller, Controller> proxyDisplayController(TabsModule instance,
      TransactionFactory transactionFactory) {
    // The module always returns a new lambda, so this check only guards against a null result.
    return Preconditions.checkNotNull(instance.displayController(transactionFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
