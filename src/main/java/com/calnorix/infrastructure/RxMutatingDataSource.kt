/*
 * Adds streams that emit the index of each inserted, changed or removed item.
 */
package com.calnorix.infrastructure

import rx.Observable

interface RxMutatingDataSource<out T> : RxDataSource<T> {

    fun getItemInsertedObservable(): Observable<Int>

    fun getItemChangedObservable(): Observable<Int>

    fun getItemRemovedObservable(): Observable<Int>
}
