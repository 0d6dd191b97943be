/*
 * Presents a list held in an RxValueCache both as a mutable value and as an indexable data source.
 * Every read, write and stream goes through that cache, so calling set or the action replaces the
 * whole list.
 */
package com.calnorix.infrastructure.rx

import com.calnorix.infrastructure.RxDataSource
import rx.Observable
import rx.functions.Action1

class RxMutableDataSource<T> @JvmOverloads constructor(
      private val valueCache: RxValueCache<List<T>> = RxValueCache(emptyList())) : RxMutableValue<List<T>>
  , RxDataSource<T> {
  companion object {
    @JvmStatic
    fun <T> create() = RxMutableDataSource<T>()

    @JvmStatic
    fun <T> create(valueCache: RxValueCache<List<T>>) = RxMutableDataSource<T>(valueCache)
  }

  override fun get(): List<T> = this.valueCache.get()

  override fun asAction(): Action1<in List<T>> = this.valueCache.asAction()

  override fun set(value: List<T>) = this.valueCache.set(value)

  override fun size(): Int = valueCache.get().size

  override fun get(index: Int): T = valueCache.get()[index]

  override fun getOrNull(index: Int): T? = valueCache.get().getOrNull(index)

  /**
   * Each list the cache emits is mapped through RxMappers.toVoid(), so observers get a change
   * signal without the list itself.
   */
  override val dataSetChangedObservable: Observable<Void> get() {
    return valueCache.asObservable().map(RxMappers.toVoid())
  }

  override fun asList(): List<T> {
    return valueCache.get()
  }

  override fun asObservable(): Observable<List<T>> = this.valueCache.asObservable()
}
