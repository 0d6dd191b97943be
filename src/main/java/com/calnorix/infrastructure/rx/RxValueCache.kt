/*
 * Holds a value in a BehaviorRelay. get reads the latest value, and set or call pushes a new one.
 * Subscribers to asObservable receive the current value first and then each later one. Because the
 * cache is itself an Action1, it can be passed directly as a callback.
 */
package com.calnorix.infrastructure.rx

import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.functions.Action1

class RxValueCache<T>(initialValue: T, private val valueSubj: BehaviorRelay<T> = BehaviorRelay.create(initialValue)) : RxMutableValue<T>, Action1<T> {

    companion object {
        @JvmStatic fun <T> create(initialValue: T) = RxValueCache(initialValue)
    }

    override fun get(): T {
        return valueSubj.value
    }

    override fun set(value: T) {
        valueSubj.call(value)
    }

    override fun asObservable(): Observable<T> {
        return valueSubj.asObservable()
    }

    override fun asAction(): Action1<in T> {
        return valueSubj.asAction()
    }

    override fun call(value: T) {
        valueSubj.call(value)
    }
}
