/*
 * Small Rx helpers: an unsubscribe that accepts null, and a transformer that replaces both items
 * and errors with one fixed value.
 */
package com.calnorix.infrastructure.rx;

import javax.annotation.Nullable;

import rx.Observable;
import rx.Subscription;

public class RxUtils {


    private RxUtils() {
    }

    public static void unsubscribe(@Nullable Subscription subscription) {
        if (subscription == null) {
            return;
        }
        subscription.unsubscribe();
    }

    /**
     * Maps every item to toReturn and turns an upstream error into a final toReturn followed by
     * completion, so subscribers get the value instead of onError.
     */
    public static <T> Observable.Transformer<Object, T> returnRegardless(final T toReturn) {
        return (Observable<Object> objectObservable) ->
                objectObservable
                        .map(o -> toReturn)
                        .onErrorReturn(throwable -> toReturn);
    }
}
