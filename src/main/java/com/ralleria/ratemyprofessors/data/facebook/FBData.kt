/*
 * Immutable value holder for an id, first and last names, and an email that may be null.
 */
package com.ralleria.ratemyprofessors.data.facebook

data class FBData(val id: String, val email: String?, val first_name: String, val last_name: String)
