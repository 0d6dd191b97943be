/*
 * Immutable pair of integers, status and QTime, taken from a search response header.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class SearchApiResponseHeader(
        val status: Int,
        val QTime: Int)
