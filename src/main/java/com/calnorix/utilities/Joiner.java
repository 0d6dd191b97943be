/*
 * Joins items into one string with the separator placed only between neighbours. Both join
 * overloads end in the Iterable loop, and a Joiner holds nothing but its separator, so one
 * instance can be reused.
 */
package com.calnorix.utilities;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Joins items with a separator. Null items are written as "null".
 */
public final class Joiner {

    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    public String join(Iterable<?> items) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            builder.append(String.valueOf(iterator.next()));
            // Checking hasNext after each append leaves no trailing separator: [a, b, c] with ", "
            // gives "a, b, c"; an empty input gives "".
            if (iterator.hasNext()) builder.append(separator);
        }
        return builder.toString();
    }

    public String join(Object[] items) {
        return join(Arrays.asList(items));
    }
}
