/*
 * Single-field value holder carrying a comparison id as a string.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class DeleteComparisonBody(val comparisonId: String)
