/*
 * Builds a profile update body where each factory sets only its own field and leaves the other two
 * null.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class UpdateUserBody private constructor(
    val schoolId: Int? = null,
    val gradYear: Int? = null,
    val standing: String? = null
){
    companion object {
        @JvmStatic
        fun forStanding(standing: String): UpdateUserBody{
            return UpdateUserBody(standing = standing)
        }

        @JvmStatic
        fun forSchool(schoolId: String): UpdateUserBody{
            // Here "42" gives 42, while a non-numeric id such as "abc" makes toInt throw
            // NumberFormatException.
            return UpdateUserBody(schoolId = schoolId.toInt())
        }

        @JvmStatic
        fun forGradYear(year: Int): UpdateUserBody{
            return UpdateUserBody(gradYear = year)
        }
    }
}
