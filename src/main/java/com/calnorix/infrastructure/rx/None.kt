/*
 * A singleton function that maps any input, including null, to itself.
 */
package com.calnorix.infrastructure.rx

import rx.functions.Func1

object None : Func1<Any?, None> {
  override fun call(t: Any?): None {
    return this
  }

  override fun toString() = "None"
}
