/*
 * DataSource that also emits a signal whenever its contents change.
 */
package com.calnorix.infrastructure

import rx.Observable

interface RxDataSource<out T> : DataSource<T> {

    val dataSetChangedObservable: Observable<Void>
}
