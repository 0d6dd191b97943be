/*
 * Named comparison record bundling its creation date and full teacher entries.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiComparison(
    val id: String,
    val name: String,
    val tIds: String,
    val createdDate: String,
    val teachers: List<ApiTeacherFull>
)
