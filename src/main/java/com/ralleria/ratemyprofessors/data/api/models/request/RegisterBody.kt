/*
 * Builds the account registration request, and the private constructor means callers must use one
 * of three factories: email with password, Facebook, or Google. The email factory copies the email
 * and password into their confirm fields, so they always match. The two social factories leave
 * both password fields null and carry the provider's user id instead. pType is left at 0 by every
 * factory.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class RegisterBody private constructor(
    val pEmail: String, // email
    val pEmail2: String? = null, // email confirm
    val pPassword: String? = null, // Password
    val pPassword2: String? = null, // Password confirm
    val sId: String? = null, // school id
    val pType: Int = 0,
    val pFrName: String? = null, // firstname
    val pLsName: String? = null, // lastname
    val fbAuth: String? = null, // fb user id
    val googleAuth: String? = null, // google user id
) {
    companion object {
        @JvmStatic
        fun forEmail(email: String, password: String, schoolId: String): RegisterBody {
            return RegisterBody(
                pEmail = email,
                pEmail2 = email,
                pPassword = password,
                pPassword2 = password,
                sId = schoolId
            )
        }

        @JvmStatic
        fun forFacebook(
            facebookId: String,
            firstName: String?,
            lastName: String?,
            email: String,
            schoolId: String?
        ): RegisterBody {
            // Unlike forEmail, schoolId may be null here, and pEmail2 is not set.
            return RegisterBody(
                fbAuth = facebookId,
                pFrName = firstName,
                pLsName = lastName,
                pEmail = email,
                sId = schoolId
            )
        }

        @JvmStatic
        fun forGoogle(
            googleId: String,
            firstName: String?,
            lastName: String?,
            email: String,
            schoolId: String?
        ): RegisterBody {
            // Same shape as forFacebook, with the id in googleAuth and fbAuth left null.
            return RegisterBody(
                googleAuth = googleId,
                pFrName = firstName,
                pLsName = lastName,
                pEmail = email,
                sId = schoolId
            )
        }
    }
}
