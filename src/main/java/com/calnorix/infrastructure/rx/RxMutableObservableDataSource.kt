/*
 * Holds a growable list and reports each change twice: as a general data-set event and as the
 * index of the item inserted or removed. Only add and removeAt change the list. No item-change
 * events are sent. The relays replay nothing, so subscribers see only later changes.
 */
package com.calnorix.infrastructure.rx

import com.calnorix.infrastructure.RxMutatingDataSource
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable
import rx.functions.Action1

class RxMutableObservableDataSource<T>(initialCapacity: Int) : RxMutatingDataSource<T> {
    companion object {
        @JvmStatic
        fun <T> create() = RxMutableObservableDataSource<T>(defaultCapacity)

        private const val defaultCapacity = 100
    }

    private val dataSetChangedRelay: PublishRelay<Void> by lazy { PublishRelay.create<Void>() }
    private val itemsInsertedRelay: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }
    private val itemsRemovedRelay: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }

    /**
     * Reading the lazy relay here creates it during construction.
     */
    override val dataSetChangedObservable: Observable<Void> = dataSetChangedRelay.asObservable()

    private val items: MutableList<T> = ArrayList(initialCapacity)

    override fun size() = this.items.size

    override fun get(index: Int): T = this.items[index]

    override fun getOrNull(index: Int): T? = this.items.getOrNull(index)

    /**
     * Returns the live backing list, not a copy, so callers see later changes.
     */
    override fun asList(): List<T> = this.items

    override fun getItemChangedObservable(): Observable<Int> = Observable.never()

    override fun getItemInsertedObservable(): Observable<Int> = this.itemsInsertedRelay.asObservable()

    override fun getItemRemovedObservable(): Observable<Int> = this.itemsRemovedRelay.asObservable()

    fun add(item: T) {
        this.items.add(item)
        this.dataSetChangedRelay.call(null)
        // After the add, lastIndex is the new item's position: 3 once the list holds four items.
        this.itemsInsertedRelay.call(items.lastIndex)
    }

    fun getAddAction() = Action1<T> { res ->
        add(res)
    }

    fun removeAt(index: Int) {
        // An out-of-range index is ignored and sends no event.
        if (index in 0 until items.size) {
            items.removeAt(index)
            dataSetChangedRelay.call(null)
            itemsRemovedRelay.call(index)
        }
    }

    fun getRemoveAtAction() = Action1<Int> { index -> removeAt(index) }
}
