/*
 * Immutable user profile; the graduation year updates return copies.
 */
package com.ralleria.ratemyprofessors.domain.models

data class User(
    val id: String,
    val username: String,
    val userType: String,
    val name: String,
    val graduationYear: String?,
    val school: School?
) {
    /**
     * Stores an Int year as a string, so 2025 becomes "2025"; null clears it.
     */
    fun updateGraduationYear(year: Int?): User = updateGraduationYear(year?.toString())
    fun updateGraduationYear(year: String?): User = copy(graduationYear = year)
}
