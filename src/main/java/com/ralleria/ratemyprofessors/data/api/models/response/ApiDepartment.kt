/*
 * Department record of identifier and name; data-class equality compares both fields.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiDepartment(
    val id: String,
    val name: String
)
