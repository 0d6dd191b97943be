/*
 * Adapts an rx-preferences Preference to the RxPersistentValue interface by forwarding each call
 * unchanged to the wrapped preference. Reads, writes, deletion and the change stream therefore all
 * act on that one preference. The constructor is private, so instances come only from the static
 * from() method.
 */
package com.calnorix.infrastructure.rx;

import com.f2prateek.rx.preferences.Preference;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Action1;

public class RxPrefsPersistentValue<T> implements RxPersistentValue<T> {
    private final Preference<T> pref;

    public static <T> RxPrefsPersistentValue<T> from(Preference<T> preference) {
        return new RxPrefsPersistentValue<T>(preference);
    }

    private RxPrefsPersistentValue(Preference<T> pref) {
        this.pref = pref;
    }

    @Override
    public String key() {
        return pref.key();
    }

    @Override
    @Nullable
    public T defaultValue() {
        return pref.defaultValue();
    }

    @Override
    public void set(@Nullable T value) {
        pref.set(value);
    }

    @Override
    public boolean isSet() {
        return pref.isSet();
    }

    @Override
    public void delete() {
        pref.delete();
    }

    /**
     * The returned action writes each value it receives into the preference, so it can be used
     * directly as a subscriber.
     */
    @Override
    public Action1<? super T> asAction() {
        return pref.asAction();
    }

    @Override
    @Nullable
    public T get() {
        return pref.get();
    }

    @Override
    public Observable<T> asObservable() {
        return pref.asObservable();
    }
}
