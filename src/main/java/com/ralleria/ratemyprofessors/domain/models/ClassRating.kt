/*
 * Holds one class's rating summary: review count, rating, textbook and attendance percentages,
 * each with display text.
 */
package com.ralleria.ratemyprofessors.domain.models

data class ClassRating(
    val classCode: String,
    val count: Int,
    val rating: Float,
    val ratingText: String,
    val textbookUsePercentage: Float,
    val textbookUseText: String,
    val attendancePercentage: Float,
    val attendanceText: String
)
