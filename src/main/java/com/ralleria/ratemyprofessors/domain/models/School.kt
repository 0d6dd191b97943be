/*
 * Identifies a school by id and name; city and state can be null.
 */
package com.ralleria.ratemyprofessors.domain.models

data class School(
    val id: String,
    val name: String,
    val city: String?,
    val state: String?
)
