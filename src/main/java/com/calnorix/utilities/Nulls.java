/*
 * Null-tolerant equality and default helpers, where two nulls count as equal.
 */
package com.calnorix.utilities;

import javax.annotation.Nullable;

public class Nulls {

    private Nulls() {
    }

    public static <T> boolean areEqual(@Nullable T lhs, @Nullable T rhs) {
        return lhs == null && rhs == null ||
                lhs != null && rhs != null && lhs.equals(rhs);
    }

    public static <T> boolean areNotEqual(@Nullable T lhs, @Nullable T rhs) {
        return !areEqual(lhs, rhs);
    }

    /**
     * Unboxes the value, giving 0 when it is null.
     */
    public static double orZero(@Nullable Double value) {
        return value != null ? value : 0;
    }

    /**
     * Returns theDefault only when value is null, and theDefault may itself be null.
     */
    public static <T> T orDefault(T value, T theDefault) {
        return value != null ? value
                : theDefault;
    }
}
