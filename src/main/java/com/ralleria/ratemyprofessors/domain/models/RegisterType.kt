/*
 * Lists the registration kinds: email, Google, Facebook or UNKNOWN.
 */
package com.ralleria.ratemyprofessors.domain.models

enum class RegisterType {
    EMAIL,
    GOOGLE,
    FACEBOOK,
    UNKNOWN
}
