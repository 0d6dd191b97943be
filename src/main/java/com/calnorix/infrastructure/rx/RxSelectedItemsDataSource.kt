/*
 * Keeps the selected items of a DataSource and publishes the list through an RxValueCache after
 * each change. Toggling by index looks the item up in the source and then adds or removes it.
 * Readers can observe the whole selected list, or ask whether the item at a given position is
 * selected.
 */
package com.calnorix.infrastructure.rx

import com.calnorix.infrastructure.DataSource
import com.calnorix.infrastructure.RxDataSource
import rx.Observable
import rx.functions.Action1
import java.util.LinkedList

class RxSelectedItemsDataSource<T>(private val dataSource: DataSource<out T>, private val singleSelect: Boolean = false) : RxDataSource<Boolean>, RxValue<List<T>> {

    companion object {
        @JvmStatic fun <T> singleSelect(dataSource: DataSource<out T>) =
                RxSelectedItemsDataSource<T>(dataSource, true)

        @JvmStatic fun <T> multiSelect(dataSource: DataSource<out T>) =
                RxSelectedItemsDataSource<T>(dataSource, false)
    }

    /**
     * Each change publishes this same list object, so subscribers receive the live list rather
     * than a copy.
     */
    private val selectedItems = LinkedList<T>()
    /**
     * Starts from the empty list, so a new subscriber gets an empty selection at once.
     */
    private val valueCache = RxValueCache.create<List<T>>(selectedItems)

    private fun isSelected(item: T) = selectedItems.contains(item)

    /**
     * In single-select mode the list is cleared and emitted empty before the new item goes in, so
     * observers see two emissions for each pick.
     */
    private fun add(item: T) {
        if (singleSelect) {
            selectedItems.clear()
            valueCache.set(selectedItems)
        }
        selectedItems += item
        valueCache.set(selectedItems)
    }

    /**
     * In single-select mode only the last entry is kept, so [a, b, c] leaves [c]. Otherwise items
     * that are already selected are skipped, and one emission covers the whole batch.
     */
    private fun add(items: List<T>) {
        if (items.size == 0) {
            return
        }
        if (singleSelect) {
            add(items.last())
            return
        }
        items.forEach {
            if (!selectedItems.contains(it)) {
                selectedItems += it
            }
        }
        valueCache.set(selectedItems)
    }

    /**
     * Emits only when the item was present.
     */
    private fun remove(item: T) {
        if (selectedItems.remove(item)) {
            valueCache.set(selectedItems)
        }
    }

    private val selectAction = Action1<Int> { toggleSelected(it) }

    /**
     * Items are matched by equality, so equal items at different indexes share one selection
     * state.
     */
    fun toggleSelected(index: Int) {
        val item = dataSource.get(index)
        if (isSelected(item)) {
            remove(item)
        } else {
            add(item)
        }
    }

    fun asAction(): Action1<Int> = selectAction

    // Replaces the current selection with the given list
    val mirrorAction = Action1<List<T>> {
        // Takes the list as given, without the duplicate check or single-select rule that add
        // applies, and emits once.
        selectedItems.clear()
        selectedItems += it
        valueCache.set(selectedItems)
    }

    override fun asObservable(): Observable<List<T>> = valueCache.asObservable()
    override fun get(): List<T> = selectedItems

    /**
     * Counts selected items, while get(position) and getOrNull index the underlying source.
     */
    override fun size(): Int = selectedItems.size
    override fun get(position: Int) = isSelected(dataSource.get(position))

    override fun getOrNull(index: Int) = if (index >= 0 && index < dataSource.size()) get(index) else null

    override fun asList(): List<Boolean> = listOf()

    /**
     * Fires once on subscribe for the current selection, then once for each change.
     */
    override val dataSetChangedObservable: Observable<Void> get() = valueCache.asObservable().map(RxMappers.toVoid())
}
