/*
 * Holds one page of items alongside a separate total item count.
 */
package com.ralleria.ratemyprofessors.domain.models

data class Page<T>(val totalItems: Int, val items: List<T>)
