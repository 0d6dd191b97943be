/*
 * DataSource backed by a replaceable list; as an RxJava Action1 it can be passed to subscribe, so
 * each emitted list replaces the current items.
 */
package com.calnorix.infrastructure

import rx.functions.Action1

class ListDataSource<T>(var items: List<T>) : DataSource<T>, Action1<List<T>> {


    override fun size(): Int {
        return items.size
    }

    override operator fun get(index: Int): T {
        return items[index]
    }
    
    override fun getOrNull(index: Int): T? {
        return items.getOrNull(index)
    }

    /**
     * Returns the held list itself, not a copy.
     */
    override fun asList(): List<T> {
        return items
    }

    fun set(items: List<T>) {
        this.items = items
    }

    /**
     * Action1 callback, equivalent to set.
     */
    override fun call(items: List<T>) {
        set(items)
    }

    companion object {

        @JvmStatic
        fun <T> create(): ListDataSource<T> {
            return ListDataSource(emptyList())
        }

        @JvmStatic
        fun <T> from(items: List<T>): ListDataSource<T> {
            return ListDataSource(items)
        }
    }
}
