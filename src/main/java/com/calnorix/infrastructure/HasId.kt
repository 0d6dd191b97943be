/*
 * Contract for anything that exposes a string identifier.
 */
package com.calnorix.infrastructure

interface HasId {
    val id: String
}
