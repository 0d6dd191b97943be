/*
 * Collects a professor rating as mutable fields, checks each field, and converts the result into a
 * RateProfessorBody request. Call isValid() before toRateProfessorBody(): the conversion
 * force-unwraps wouldTakeAgain and forCredit, and sends an empty school id when school is null.
 */
package com.ralleria.ratemyprofessors.domain.models

import com.ralleria.ratemyprofessors.data.api.models.request.RateProfessorBody

class ProfessorRatingBuilder {
    var professor: Professor? = null
    var school: School? = null
    var courseCode: String = ""
    val isProfessorValid: Boolean get() = professor != null
    val isSchoolValid: Boolean get() = school != null
    val isCourseCodeValid: Boolean get() = courseCode.isNotBlank()

    var takenOnline: Boolean = false
    /**
     * Starts at 0, which is outside 1..5, so isRatingValid stays false until a rating is set.
     */
    var rating: Int = 0
    val isRatingValid: Boolean get() = rating in 1..5

    /**
     * Starts at -1 to mark it as unset; the valid values are 0..4.
     */
    var easiness: Int = -1
    val isEasinessValid: Boolean get() = easiness in 0..4

    var attendance: Boolean? = null
    var wouldTakeAgain: Boolean? = null
    val isWouldTakeAgainValid: Boolean get() = wouldTakeAgain != null

    var forCredit: Boolean? = null
    val isForCreditValid: Boolean get() = forCredit != null

    var textBookUsed: Boolean? = null
    var isChilli: Boolean? = null
    var includeRaterInfo: Boolean = true
    var tags: List<Tag> = listOf()
    var comments: String = ""

    /**
     * A comment must contain non-blank text and be at most 350 characters long, so 351 characters
     * fails.
     */
    val isCommentsValid: Boolean get() = comments.isNotBlank() && comments.length <= 350

    /**
     * Attendance, textBookUsed, isChilli, takenOnline and tags are not checked here, so they never
     * block validity.
     */
    fun isValid(): Boolean = isProfessorValid
                                && isSchoolValid
                                && isCourseCodeValid
                                && isRatingValid
                                && isEasinessValid
                                && isWouldTakeAgainValid
                                && isForCreditValid
                                && isCommentsValid

    override fun toString(): String {
        return "ProfessorRating(professor=$professor, school=$school, courseCode=$courseCode, takenOnline=$takenOnline," +
                " rating=$rating, easiness=$easiness, attendance=$attendance, wouldTakeAgain=$wouldTakeAgain," +
                " forCredit=$forCredit, textBookUsed=$textBookUsed, isChilli=$isChilli, includeRaterInfo=$includeRaterInfo," +
                " tags=$tags, comments='$comments')"
    }

    /**
     * Booleans become 1/0 and nullable ones stay null; attendance becomes 'Y' or 'N'. Tags are
     * joined by name, so tags A and B give "A,B".
     */
    fun toRateProfessorBody(): RateProfessorBody = RateProfessorBody(
        sId = school?.id ?: "",
        courseCode,
        takenOnline.toString(),
        rating,
        easiness,
        attendance?.let { if (it) 'Y' else 'N' },
        if (wouldTakeAgain!!) 1 else 0,
        if (forCredit!!) 1 else 0,
        textBookUsed?.let { if (it) 1 else 0 },
        isChilli?.let { if (it) 1 else 0 },
        if (includeRaterInfo) 1 else 0,
        tags = tags.joinToString(",") { it.name },
        comments
    )
}
