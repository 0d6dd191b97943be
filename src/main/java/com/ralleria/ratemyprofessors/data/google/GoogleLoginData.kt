/*
 * Immutable value holder where the id and email are required and both name parts may be null.
 */
package com.ralleria.ratemyprofessors.data.google

data class GoogleLoginData(val id: String,
                           val email: String,
                           val firstName: String?,
                           val lastName: String?)
