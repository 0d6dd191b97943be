/*
 * Holds one student rating of a professor as an immutable data class. The thumbs methods never
 * change the receiver: each returns a copy with one counter changed, so callers must keep the
 * returned value.
 */
package com.ralleria.ratemyprofessors.domain.models

data class ProfessorRating(
        val attendanceText: String?,
        val classCode: String,
        val comments: String,
        val easiness: Float,
        val helpfulness: Float,
        val interest: Float?,
        val rating: Float,
        val ratedDate: String,
        val id: String,
        val ratingText: String?,
        val schoolId: String,
        val standing: String?,
        val professorId: String,
        val textbookUse: Float?,
        val thumbsDownTotal: Int,
        val thumbsUpTotal: Int
) {

    /**
     * For example, a rating with 4 thumbs up returns a new rating with 5, and the original still
     * holds 4.
     */
    fun incrementThumbsUp(): ProfessorRating {
        return setThumbsUpTotal(thumbsUpTotal + 1)
    }

    /**
     * No lower bound is applied, so a total of 0 becomes -1.
     */
    fun decrementThumbsUp(): ProfessorRating {
        return setThumbsUpTotal(thumbsUpTotal - 1)
    }

    fun incrementThumbsDown(): ProfessorRating {
        return setThumbsDownTotal(thumbsDownTotal + 1)
    }

    fun decrementThumbsDown(): ProfessorRating {
        return setThumbsDownTotal(thumbsDownTotal - 1)
    }

    fun setThumbsUpTotal(total: Int): ProfessorRating {
        // The data-class copy keeps every other field, including id and professorId.
        return copy(thumbsUpTotal = total)
    }

    fun setThumbsDownTotal(total: Int): ProfessorRating {
        return copy(thumbsDownTotal = total)
    }

}
