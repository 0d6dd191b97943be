/*
 * Open base teacher model that ApiTeacherFull extends; equality is by reference.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

open class ApiTeacher(
    /**
     * Teacher id
     */
    val id: String,
    val fName: String,
    val lName: String,
    /**
     * Average rating
     */
    val avgRating: Float?
)
