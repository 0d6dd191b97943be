/*
 * Flat value holder for one rating: scores and flags are ints, attendance is a nullable char, and
 * textbook use and hotness may be null.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class RateProfessorBody(
    val sId: String,
    val courseName: String,
    val onlineClass: String,
    val overallrating: Int,
    val easinessrating: Int,
    val attendance: Char?,
    val rwouldtakeagain: Int,
    val course_credit: Int,
    val rTextBookUsed: Int?,
    val hotness: Int?,
    val includeRaterInfo: Int,
    val tags: String,
    val comments: String
)
