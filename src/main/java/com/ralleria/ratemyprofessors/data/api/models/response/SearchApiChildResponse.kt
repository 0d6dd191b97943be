/*
 * Holds search docs with numFound and start; out lets a typed instance serve where a supertype
 * instance is expected.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class SearchApiChildResponse <out T> (
    val numFound : Int,
    val start : Int,
    val docs : List<T>
)
