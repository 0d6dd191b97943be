/*
 * Pairs an Int tag id with a name; equality compares both.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiStudentTag(
    val tagId: Int,
    val tagName: String
)
