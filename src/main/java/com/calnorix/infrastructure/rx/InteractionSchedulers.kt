/*
 * Wraps two schedulers into one transformer: upstream work subscribes on the execution scheduler,
 * and downstream observers receive results on the post-execution scheduler.
 */
package com.calnorix.infrastructure.rx

import rx.Observable
import rx.Scheduler

class InteractionSchedulers(val executionScheduler: Scheduler,
                            val postExecutionScheduler: Scheduler) {
  val schedulersTransformer: Observable.Transformer<Any, Any> = Observable.Transformer { observable ->
    observable.subscribeOn(executionScheduler)
              .observeOn(postExecutionScheduler)
  }

  /**
   * One Any-typed transformer is cast for every T; it only switches threads, so the element types
   * pass through unchanged.
   */
  fun <T : Any> apply(): Observable.Transformer<T, T> = schedulersTransformer as Observable.Transformer<T, T>
}
