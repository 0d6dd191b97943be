/*
 * A keyed mutable value with an optional default, a presence check and delete.
 */
package com.calnorix.infrastructure.rx

interface RxPersistentValue<T> : RxMutableValue<T> {
  fun key(): String
  fun defaultValue(): T?
  fun isSet(): Boolean
  fun delete()
}
