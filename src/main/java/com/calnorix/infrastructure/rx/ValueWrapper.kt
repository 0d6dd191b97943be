/*
 * A plain mutable holder with no change notification. Being a data class, its equality and hash
 * follow the held value. create starts from null, so it suits nullable T.
 */
package com.calnorix.infrastructure.rx

import rx.functions.Action1

data class ValueWrapper<T : Any?>(private var value: T) : Action1<T> {

    companion object {
        @JvmStatic
        fun <T> with(initialValue: T): ValueWrapper<T> {
            return ValueWrapper(initialValue)
        }

        @JvmStatic
        fun <T> create(): ValueWrapper<T> {
            return ValueWrapper(null as T)
        }

    }

    fun get(): T {
        return value
    }

    fun set(value: T) {
        this.value = value
    }

    fun asAction(): Action1<T> {
        return this
    }

    override fun call(t: T) {
        set(t)
    }
}
