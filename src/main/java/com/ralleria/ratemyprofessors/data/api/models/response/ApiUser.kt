/*
 * Holds one user record as immutable values, combining profile details with account status flags
 * and a numeric pType.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

/**
 * Only currentStanding, firstName, password and graduationYear may be null; every other field must
 * be given a value.
 */
data class ApiUser (
    val id : String,
    val username : String,
    val userType : String,
    val currentStanding : String?,
    val firstName : String?,
    val fullName : String,
    val password : String?,
    val graduationYear : String?,
    val sId : String,
    val schoolName : String,

    val accountNonExpired : Boolean,
    val accountNonLocked : Boolean,
    val credentialsNonExpired : Boolean,
    val enabled : Boolean,
    val pType : Int
    )
