/*
 * Pairs a count with full professor records; nothing here ties count to the list's size.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class TopProfessorsWrapper(
        val count: Int,
        val topProfessors: List<ApiTeacherFull>)
