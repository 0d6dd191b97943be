/*
 * Wraps a single standing name as an immutable value.
 */
package com.ralleria.ratemyprofessors.domain.models

data class StudentStanding(
    val name: String
)
