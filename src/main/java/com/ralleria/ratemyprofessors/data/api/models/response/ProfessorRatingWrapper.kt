/*
 * Bundles one full teacher record with a list of ratings and two separate integer counts.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ProfessorRatingWrapper(
    val teacherInfo : ApiTeacherFull,
    val count : Int,
    val totalRatingCount : Int,
    val ratingDetails : List<ApiProfessorRating>
)
