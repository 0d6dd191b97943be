package com.calnorix.utilities;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns reference, or throws a NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * As checkNotNull(T), with String.valueOf(errorMessage) as the exception's message.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
