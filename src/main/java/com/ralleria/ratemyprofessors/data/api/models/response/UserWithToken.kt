/*
 * All four fields are nullable, so an instance can hold a token and user, an error message and
 * code, or any mix.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

data class UserWithToken(
        val token: String?,
        val user: ApiUser?,
        val errorMsg: String?,
        val errorCode: Int?)
