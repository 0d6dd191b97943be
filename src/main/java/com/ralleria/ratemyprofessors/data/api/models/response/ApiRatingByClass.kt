/*
 * Immutable response model pairing a class code with its rating, count, percentages and
 * descriptive texts.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiRatingByClass(
    val classRating: Float,
    val count: Int,
    val textbookText: String,
    val classCode: String,
    val attendanceText: String,
    val ratingText: String,
    val textbookUsePerct: Float,
    val attendancePerct: Float
)
