/*
 * Wraps one professor's id, narrowed to Int by toInt, as the body of a save request.
 */
package com.ralleria.ratemyprofessors.data.api.models.request

import com.ralleria.ratemyprofessors.domain.models.Professor

data class SaveProfessorBody private constructor(
    val profIds: Int
){
    companion object {
        @JvmStatic
        fun with(prof: Professor): SaveProfessorBody{
            return SaveProfessorBody(prof.id.toInt())
        }
    }
}
