/*
 * Read-only indexed access to a sequence of items; EMPTY is a shared zero-size instance whose get
 * always throws.
 */
package com.calnorix.infrastructure

interface DataSource<out T> {
    fun size(): Int

    operator fun get(index: Int): T
    
    fun getOrNull(index: Int): T?
    
    fun asList(): List<T>

    object EMPTY : DataSource<Nothing> {
        override fun size() = 0

        override fun get(index: Int): Nothing {
            throw IndexOutOfBoundsException()
        }
        
        override fun getOrNull(index: Int) = null

        override fun asList() = emptyList<Nothing>()
        
        // Because DataSource is declared out T, this Nothing-typed singleton can be returned as a
        // DataSource of any T.
        fun <T> get(): DataSource<T> {
            return this
        }
    }
}
