/*
 * Immutable school search record whose five fields, from id to state, are all non-null strings.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class SearchApiSchool(
        val pk_id: String,
        val schoolname_s: String,
        val schoolcity_s: String,
        val schoolcountry_s: String,
        val schoolstate_s: String)
