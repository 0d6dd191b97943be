/*
 * Carries a rating id alongside a type string and integer data.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiRatingHelpfulness(
    /**Rating id*/
    val rid: String,
    val type: String,
    val data: Int
)
