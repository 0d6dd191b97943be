/*
 * Nests a response header with a child result whose docs share the same element type T.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class SearchApiParentResponse<T>(
    val responseHeader: SearchApiResponseHeader,
    val response : SearchApiChildResponse<T>
)
