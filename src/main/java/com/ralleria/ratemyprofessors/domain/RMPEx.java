/*
 * Unchecked exception made only through with(), which builds the message with String.format under
 * the English locale, so numbers read the same whatever the device locale.
 */
package com.ralleria.ratemyprofessors.domain;

import java.util.Locale;

public class RMPEx extends RuntimeException {

    public static RMPEx with(String format, Object... args) {
        return new RMPEx(String.format(Locale.ENGLISH, format, args));
    }

    private RMPEx(String message) {
        super(message);
    }
}
