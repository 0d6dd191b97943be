/*
 * Stores an object as a JSON string in an Android Bundle and reads it back, using a Moshi adapter
 * for the object's class. The key defaults to the full class name, so toBundle and fromBundle must
 * use serializers that share the same key.
 */
package com.calnorix.infrastructure;

import android.os.Bundle;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public class Serializer<T> {

    public static <T> Serializer<T> with(Class<T> type, String key) {
        return new Serializer<>(type, key);
    }

    public static <T> Serializer<T> with(Class<T> type) {
        return new Serializer<>(type, type.getName());
    }

    /**
     * One Moshi instance is shared by every Serializer, while each Serializer builds its own
     * adapter for its type.
     */
    private final static Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<T> adapter;

    private final String key;

    private Serializer(Class<T> type, String key) {
        this.adapter = moshi.adapter(type);
        this.key = key;
    }

    private String getKey() {
        return this.key;
    }

    private String toString(T subject) {
        return this.adapter.toJson(subject);
    }

    private T fromString(String serialized) {
        try {
            return this.adapter.fromJson(serialized);
        } catch (IOException e) {
            // Parse failures are rethrown unchecked as a Serializer.Exception that wraps the
            // IOException.
            throw new Exception(e);
        }
    }


    public void toBundle(Bundle bundle, T subject) {
        bundle.putString(getKey(), toString(subject));
    }

    public T fromBundle(Bundle savedInstanceState) {
        return fromString(savedInstanceState.getString(this.key));
    }

    public static class Exception extends RuntimeException {
        Exception(Throwable throwable) {
            super(throwable);
        }
    }
}
