/*
 * Checks that the entire string matches a pattern; email() needs a local part, an @, a domain, and
 * a final dot followed by two or more letters.
 */
package com.calnorix.infrastructure

import java.util.regex.Pattern

class UsernameValidator private constructor(private val pattern: Pattern) : Validator<String> {

    override fun validate(it: String): Boolean {
        return pattern.matcher(it).matches()
    }

    companion object {

        @JvmStatic
        fun email(): UsernameValidator {
            return UsernameValidator(Pattern
                .compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"))
        }
    }
}
