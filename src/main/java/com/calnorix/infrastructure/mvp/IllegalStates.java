/*
 * Reports a missing view by logging an IllegalStateException named after the view class, without
 * throwing it.
 */
package com.calnorix.infrastructure.mvp;

import timber.log.Timber;

public class IllegalStates {

    private IllegalStates() {
        // no-op
    }

    public static void noView(Class<?> viewClass) {
        IllegalStateException exception = new IllegalStateException(viewClass.getSimpleName() + " is null");
        Timber.e(exception, exception.getMessage());
    }
}
