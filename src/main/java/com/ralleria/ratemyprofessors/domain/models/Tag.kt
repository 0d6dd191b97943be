/*
 * Pairs a tag id with its name; rating bodies send the name.
 */
package com.ralleria.ratemyprofessors.domain.models

data class Tag(
    val id: String,
    val name: String
)
