/*
 * A value that can be read now or observed over time.
 */
package com.calnorix.infrastructure.rx

import rx.Observable

interface RxValue<T> {
    fun asObservable(): Observable<T>
    fun get(): T
}
