package com.ralleria.ratemyprofessors.data.api.models.response

/**
 * Data required for rating
 * */
data class ApiRateInfo(
    val professorInfo: ApiTeacher,
    val classCodes: List<String>,
    val masterTagList: List<ApiTag>
)
