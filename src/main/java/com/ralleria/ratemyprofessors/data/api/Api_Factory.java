/*
 * Dagger factory for Api: get and provideInstance ask each of the three providers for its value at
 * call time and pass the values to the Api constructor, so each call builds a new Api. create
 * wraps the providers in a factory, and newApi builds an Api directly from values already in hand.
 */
package com.ralleria.ratemyprofessors.data.api;

import com.calnorix.infrastructure.rx.RxMutableValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Api_Factory implements Factory<Api> {
    private final Provider<RmpApi> rmpApiProvider;
    private final Provider<RmpSearchApi> searchApiProvider;
    private final Provider<RxMutableValue<String>> tokenRxMutableValueProvider;

    public Api_Factory(
            Provider<RmpApi> rmpApiProvider,
            Provider<RmpSearchApi> searchApiProvider,
            Provider<RxMutableValue<String>> tokenRxMutableValueProvider) {
        this.rmpApiProvider = rmpApiProvider;
        this.searchApiProvider = searchApiProvider;
        this.tokenRxMutableValueProvider = tokenRxMutableValueProvider;
    }

    @Override
    public Api get() {
        // Delegates to the static method so both paths pass arguments in one order: main service,
        // search service, token value.
        return provideInstance(rmpApiProvider, searchApiProvider, tokenRxMutableValueProvider);
    }

    public static Api provideInstance(
            Provider<RmpApi> rmpApiProvider,
            Provider<RmpSearchApi> searchApiProvider,
            Provider<RxMutableValue<String>> tokenRxMutableValueProvider) {
        return new Api(
                rmpApiProvider.get(),
                searchApiProvider.get(),
                tokenRxMutableValueProvider.get());
    }

    public static Api_Factory create(
            Provider<RmpApi> rmpApiProvider,
            Provider<RmpSearchApi> searchApiProvider,
            Provider<RxMutableValue<String>> tokenRxMutableValueProvider) {
        return new Api_Factory(rmpApiProvider, searchApiProvider, tokenRxMutableValueProvider);
    }

    public static Api newApi(
            RmpApi rmpApi,
            RmpSearchApi searchApi,
            RxMutableValue<String> tokenRxMutableValue) {
        return new Api(rmpApi, searchApi, tokenRxMutableValue);
    }
}
