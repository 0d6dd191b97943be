/*
 * Mirrors the latest list emitted by an observable; items are replaced only while
 * dataSetChangedObservable is subscribed, so earlier reads see an empty list.
 */
package com.calnorix.infrastructure

import rx.Observable

class RxObservableDataSource<T>(itemsObservable: Observable<List<T>>) : RxDataSource<T> {
    private var items: List<T>
    private val itemsObservable: Observable<List<T>>
    
    init {
        items = emptyList()
        // The side effect runs per subscriber, so each subscription stores every emission.
        this.itemsObservable = itemsObservable.doOnNext { newItems -> items = newItems }
    }

    override val dataSetChangedObservable: Observable<Void>
        get() = itemsObservable.map<Void> { null }

    override fun size(): Int {
        return items.size
    }

    override fun get(index: Int): T {
        return items[index]
    }
    
    override fun getOrNull(index: Int): T? {
        return items.getOrNull(index)
    }

    override fun asList(): List<T> {
        return items
    }

    companion object {

        @JvmStatic
        fun <T> from(itemsObservable: Observable<List<T>>): RxObservableDataSource<T> {
            return RxObservableDataSource(itemsObservable)
        }
    }
}
