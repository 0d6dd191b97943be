/*
 * Factory that builds IsValidUserRxValue objects from a provider of the string RxValue. Each get()
 * call reads the provider again and constructs a new instance, because this class keeps no
 * instance of its own.
 */
package com.ralleria.ratemyprofessors.domain.values;

import com.calnorix.infrastructure.rx.RxValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsValidUserRxValue_Factory implements Factory<IsValidUserRxValue> {
  private final Provider<RxValue<String>> tokenRxValueProvider;

  public IsValidUserRxValue_Factory(Provider<RxValue<String>> tokenRxValueProvider) {
    this.tokenRxValueProvider = tokenRxValueProvider;
  }

  @Override
  public IsValidUserRxValue get() {
    return provideInstance(tokenRxValueProvider);
  }

  /**
   * Calls the provider once and passes its current value to the constructor.
   */
  public static IsValidUserRxValue provideInstance(Provider<RxValue<String>> tokenRxValueProvider) {
    return new IsValidUserRxValue(tokenRxValueProvider.get());
  }

  /**
   * Wraps the provider without calling it; nothing is resolved until get() runs.
   */
  public static IsValidUserRxValue_Factory create(Provider<RxValue<String>> tokenRxValueProvider) {
    return new IsValidUserRxValue_Factory(tokenRxValueProvider);
  }

  /**
   * Builds directly from an already-resolved RxValue, without using any provider.
   */
  public static IsValidUserRxValue newIsValidUserRxValue(RxValue<String> tokenRxValue) {
    return new IsValidUserRxValue(tokenRxValue);
  }
}
