/*
 * Department record that also carries its teachers, held in topteachers.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiDepartmentFull(
    val deptId: String,
    val deptName: String,
    val topteachers: List<ApiTeacher>
)
