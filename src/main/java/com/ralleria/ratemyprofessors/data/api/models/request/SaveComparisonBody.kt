/*
 * Builds the body for saving a comparison, with its professors flattened into one comma-separated
 * id string.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

import com.ralleria.ratemyprofessors.domain.models.Comparison

data class SaveComparisonBody private constructor(
    val comparisonId: String? = null,
    val name: String? = null,
    val profIds: String
){
    companion object {
        @JvmStatic
        fun with(comparison: Comparison): SaveComparisonBody{
            // Only an already saved comparison sends its id; otherwise comparisonId is null.
            val id = if (comparison.isSaved) comparison.id else null

            val name = comparison.name

            // Ids "12" and "7" give "12,7"; no professors gives an empty string.
            val profIds = comparison.professors.joinToString(",") {
                it.id
            }
            return SaveComparisonBody(comparisonId = id, name = name, profIds = profIds)
        }
    }
}
