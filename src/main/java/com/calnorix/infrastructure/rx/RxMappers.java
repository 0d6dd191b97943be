/*
 * Static mapping functions for Rx streams that discard each item's value.
 */
package com.calnorix.infrastructure.rx;

import rx.functions.Func1;

public class RxMappers {

    private static Func1<Object, Void> toVoid;

    private RxMappers() {
    }

    /**
     * Creates the shared function on the first call and reuses it afterwards; the unchecked cast
     * holds because the function never reads its input and returns null.
     */
    public static <T> Func1<T, Void> toVoid() {
        if (toVoid == null) {
            toVoid = t -> null;
        }
        return (Func1<T, Void>) toVoid;
    }

    /**
     * Builds a new function on each call, and that function maps every item to the same r.
     */
    public static <T, R> Func1<T, R> toConstant(final R r) {
        return t -> r;
    }
}
