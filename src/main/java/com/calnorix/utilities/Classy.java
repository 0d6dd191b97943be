/*
 * Reflection helpers: a simple-name tag for an object, and the names of the fields a class
 * declares itself, returned in a read-only list.
 */
package com.calnorix.utilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Classy {

    private Classy() {
    }

    public static String tagFor(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * getDeclaredFields includes private and static fields but not inherited ones, and the
     * platform does not fix their order.
     */
    public static List<String> fieldsFor(Class<?> type) {
        final Field[] fields = type.getDeclaredFields();
        final List<String> fieldNames = new ArrayList<>(fields.length);
        for (Field field : fields) {
            fieldNames.add(field.getName());
        }

        return Collections.unmodifiableList(fieldNames);
    }
}
