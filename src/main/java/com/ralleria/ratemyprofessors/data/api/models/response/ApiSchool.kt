/*
 * School response record; all four fields, id included, are Strings.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiSchool(
    val id: String,
    val sname: String,
    val scity: String,
    val state: String
)
