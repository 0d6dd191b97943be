/*
 * One rating record: attendance, class, comments, ratingText, standing, interest and textbookUse
 * may be null, and every other field is non-null.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

/**
 * Backticks let the Kotlin keyword class serve as a property name.
 */
data class ApiProfessorRating(
    val attendance: String?,
    val `class`: String?,
    val comments: String?,
    val easiness: Float,
    val helpfulness: Float,
    val interest: Float?,
    val overallRating: Float,
    val ratedDate: String,
    val ratingId: String,
    val ratingText: String?,
    val schoolId: String,
    val standing: String?,
    val teacherId: String,
    val textbookUse: Float?,
    val thumbsDownTotal: Int,
    val thumbsUpTotal: Int
)
