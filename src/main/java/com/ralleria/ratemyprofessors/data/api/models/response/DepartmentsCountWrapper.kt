/*
 * Pairs an integer count with a generic list of departments; nothing here ties count to the list
 * size.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class DepartmentsCountWrapper<T> (
    val count: Int,
    val departments : List<T>
)
