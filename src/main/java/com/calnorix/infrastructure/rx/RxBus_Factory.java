/*
 * Supplies RxBus objects through Dagger's Factory interface: get(), provideInstance() and
 * newRxBus() each build a new RxBus, while create() returns one shared factory.
 */
package com.calnorix.infrastructure.rx;

import dagger.internal.Factory;

public final class RxBus_Factory implements Factory<RxBus> {
  private static final RxBus_Factory INSTANCE = new RxBus_Factory();

  @Override
  public RxBus get() {
    return provideInstance();
  }

  public static RxBus provideInstance() {
    return new RxBus();
  }

  public static RxBus_Factory create() {
    return INSTANCE;
  }

  public static RxBus newRxBus() {
    return new RxBus();
  }
}
