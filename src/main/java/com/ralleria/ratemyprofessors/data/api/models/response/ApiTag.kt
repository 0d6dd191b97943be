/*
 * Int id with a tag name; listed in ApiRateInfo's masterTagList.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class ApiTag(
    val id: Int,
    val tagName: String
)
