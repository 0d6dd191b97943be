/*
 * Computes a payload from an input value; the result may be null.
 */
package com.calnorix.infrastructure

interface HasPayload<in T> {
    fun calculatePayload(any: T): Any?
}
