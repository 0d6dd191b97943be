/*
 * Bundles a user, wrapped department details and a list of student tags.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiMe(
    val user: ApiUser,
    val departmentsInfo: DepartmentsCountWrapper<ApiDepartmentFull>,
    val tagInfo: List<ApiStudentTag>
)
