package com.calnorix.infrastructure.rx;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

/**
 * An app-wide event bus. Events reach only those subscribed when they are sent; nothing is
 * replayed. The relay is serialized, so events may be sent from any thread.
 */
public class RxBus {

    private final Relay<Object, Object> bus = PublishRelay.create().toSerialized();

    @Inject
    public RxBus() {
    }

    public void send(Object event) {
        bus.call(event);
    }

    public Observable<Object> asObservable() {
        return bus.asObservable();
    }
}
