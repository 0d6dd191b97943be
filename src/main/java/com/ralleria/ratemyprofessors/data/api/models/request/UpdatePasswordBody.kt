/*
 * Carries the current password plus the new one and its confirmation.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

data class UpdatePasswordBody(
    val currentPassword: String,
    val password: String,
    val passwordConf: String
)
