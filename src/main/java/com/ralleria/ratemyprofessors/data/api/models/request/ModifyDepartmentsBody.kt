/*
 * Holds a list of department ids; with builds it from one Department by passing a single-item list
 * through the shared id mapper.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

import com.ralleria.ratemyprofessors.domain.models.Department
import com.ralleria.ratemyprofessors.domain.models.departmentToDepartmentIdMapper

data class ModifyDepartmentsBody(
        val deptIds: List<Int>
) {
    companion object {
        @JvmStatic
        fun with(department: Department) = ModifyDepartmentsBody(
                deptIds = departmentToDepartmentIdMapper.call(listOf(department)))
    }
}
