/*
 * Keeps a mutable list and publishes its changes on three relays: a copy of the whole list after
 * each change, the items added, and the items removed. asObservable gives each new subscriber the
 * current copy first and then live updates. getAdded and getRemoved only deliver changes made
 * after subscribing.
 */
package com.calnorix.infrastructure.rx

import com.calnorix.infrastructure.RxDataSource
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable
import rx.functions.Action1

class RxMutableList<T>(capacity: Int) : RxDataSource<T> {
  companion object {
    const val defaultCapacity = 100

    @JvmStatic
    fun <T> create(capacity: Int) = RxMutableList<T>(capacity)

    @JvmStatic
    fun <T> create() = RxMutableList<T>(defaultCapacity)
  }

  private val mutableList: MutableList<T> = ArrayList(capacity)
  private val allRelay = PublishRelay.create<List<T>>()
  private val addedRelay = PublishRelay.create<List<T>>()
  private val removedRelay = PublishRelay.create<List<T>>()

  /**
   * Stores each list that passes through without emitting, so a loading stream can refill the list
   * silently.
   */
  val rewriteTransformer: Observable.Transformer<List<T>, List<T>> = Observable.Transformer {
    return@Transformer it.doOnNext { items -> rewrite(items, false) }
  }

  /**
   * defer takes the starting copy when a subscriber subscribes, not when asObservable is called.
   */
  fun asObservable(): Observable<List<T>> = Observable.defer {
    allRelay.startWith(mutableList.toList())
  }

  override val dataSetChangedObservable: Observable<Void> get() {
    return asObservable().map { null as Void? }
  }

  fun getAdded(): Observable<List<T>> = addedRelay

  fun getRemoved(): Observable<List<T>> = removedRelay

  private fun emitAll() {
    allRelay.call(mutableList.toList())
  }

  fun add(item: T) {
    mutableList.add(item)
    emitAll()
    addedRelay.call(listOf(item))
  }

  fun remove(item: T) {
    // This removes only the first equal item, and nothing is emitted if the item was absent.
    if (mutableList.remove(item)) {
      emitAll()
      removedRelay.call(listOf(item))
    }
  }

  fun toggle(item: T) {
    if (contains(item)) remove(item) else add(item)
  }

  operator fun contains(item: T) = mutableList.contains(item)

  /**
   * When shouldEmit is true, the whole new list is reported as added. The cleared items never
   * reach removedRelay.
   */
  fun rewrite(items: List<T>, shouldEmit: Boolean) {
    mutableList.clear()
    mutableList.addAll(items)
    if (shouldEmit) {
      emitAll()
      addedRelay.call(items)
    }
  }

  fun getRewriteAction(shouldEmit: Boolean) = Action1<List<T>> { res ->
    rewrite(res, shouldEmit)
  }

  override fun size() = mutableList.size

  override fun get(index: Int) = mutableList[index]

  override fun getOrNull(index: Int): T? = mutableList.getOrNull(index)

  override fun asList(): List<T> = mutableList.toList()
}
