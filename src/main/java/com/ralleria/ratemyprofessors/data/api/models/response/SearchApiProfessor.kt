/*
 * Immutable value holding one professor search hit: a string id and school id, nullable first and
 * last names, an integer rating count and four float averages.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class SearchApiProfessor(
        val pk_id: String,
        val schoolid_s: String,
        val teacherfirstname_t: String?,
        val teacherlastname_t: String?,
        val total_number_of_ratings_i: Int,
        val averageratingscore_rf: Float,
        val averagehelpfulscore_rf: Float,
        val averageeasyscore_rf: Float,
        val averageclarityscore_rf: Float)
