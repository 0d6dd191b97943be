package com.calnorix.infrastructure.rx

import rx.functions.Action1

interface RxMutableValue<T> : RxValue<T> {
  /**
   * Lets a stream push values in; the action takes T.
   */
  fun asAction(): Action1<in T>

  fun set(value: T)
}
