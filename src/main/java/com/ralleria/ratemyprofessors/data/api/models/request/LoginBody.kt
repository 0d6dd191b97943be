/*
 * Username and password pair whose private constructor forces creation through the static with
 * factory.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class LoginBody private constructor(
    val username: String,
    val password: String
) {
    companion object {
        @JvmStatic
        fun with(username: String, password: String) = LoginBody(username, password)
    }
}
