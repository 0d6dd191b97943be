/*
 * Accepts a string only when the whole string matches the stored regular expression; instances
 * come only from the factory methods.
 */
package com.calnorix.infrastructure

import java.util.regex.Pattern

class PasswordValidator private constructor(private val pattern: Pattern) : Validator<String> {

    override fun validate(it: String): Boolean {
        return pattern.matcher(it).matches()
    }

    companion object {

        @JvmStatic
        fun with(pattern: Pattern): PasswordValidator {
            return PasswordValidator(pattern)
        }

        @JvmStatic
        fun basic(): PasswordValidator {
            // Requires six or more non-whitespace characters.
            return PasswordValidator(Pattern.compile("\\S{6,}"))
        }
    }
}
