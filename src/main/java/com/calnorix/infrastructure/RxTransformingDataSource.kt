/*
 * Keeps a mapped copy of the latest emitted list: each emission replaces the originals and
 * rebuilds items through mapper, then dataSetChangedObservable signals the change. The mapping
 * happens only while that stream is subscribed.
 */
package com.calnorix.infrastructure

import rx.Observable

class RxTransformingDataSource<T, R> private constructor(itemsObservable: Observable<List<T>>, private val mapper: (T) -> R) : RxDataSource<R> {
    /**
     * Only the initial ArrayList capacity; the list can grow past it.
     */
    private val capacity: Int = 100
    private var originals: List<T>
    private val items: MutableList<R>
    override val dataSetChangedObservable: Observable<Void>
    
    init {
        originals = emptyList()
        items = ArrayList(capacity)
        this.dataSetChangedObservable = itemsObservable
            .doOnNext { newItems -> overwriteWith(newItems) }
            .map<Void> { null }
    }



    private fun overwriteWith(newItems: List<T>) {
        originals = newItems
        items.clear()
        for (i in newItems) {
            items.add(mapper(i))
        }
    }

    /**
     * Re-runs mapper on the stored original at index, for example after that original changed;
     * indexes at or beyond the current size are ignored.
     */
    fun updateItemAtIndex(index: Int) {
        if (index < items.size) {
            items.removeAt(index)
            items.add(index, mapper(originals[index]))
        }
    }

    override fun size(): Int {
        return items.size
    }

    override fun get(index: Int): R {
        return items[index]
    }
    
    override fun getOrNull(index: Int): R? {
        return items.getOrNull(index)
    }

    /**
     * Returns a snapshot copy, so later rebuilds do not change it.
     */
    override fun asList(): List<R> {
        return items.toList()
    }

    companion object {

        @JvmStatic
        fun <T, R> from(itemsObservable: Observable<List<T>>, mapper: (T) -> R): RxTransformingDataSource<T, R> {
            return RxTransformingDataSource(itemsObservable, mapper)
        }
    }
}
