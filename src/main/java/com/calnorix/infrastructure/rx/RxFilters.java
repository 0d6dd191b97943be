/*
 * Static predicates for filtering Rx streams; the private constructor keeps the class from being
 * instantiated.
 */
package com.calnorix.infrastructure.rx;

import rx.functions.Func1;

public class RxFilters {


    private RxFilters() {
    }

    /**
     * Calls equals on the captured object rather than on the item, so a null item yields false,
     * but the captured object itself must not be null.
     */
    public static Func1<Object, Boolean> isEqualTo(final Object object) {
        return new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return object.equals(o);
            }
        };
    }

    public static <T> Func1<? super T, Boolean> notNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return t != null;
            }
        };
    }
}
