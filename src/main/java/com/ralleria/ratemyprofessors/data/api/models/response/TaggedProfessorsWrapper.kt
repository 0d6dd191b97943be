/*
 * Bundles tag ids, a count and full professor records; nothing here ties count to either list's
 * size.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class TaggedProfessorsWrapper(
        val tagIds: List<Int>,
        val count: Int,
        val professors: List<ApiTeacherFull>)
