/*
 * A single predicate check, where true means the value is accepted.
 */
package com.calnorix.infrastructure

interface Validator<in T> {
    fun validate(it: T): Boolean
}
