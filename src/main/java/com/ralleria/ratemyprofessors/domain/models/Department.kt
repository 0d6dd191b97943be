/*
 * Describes a department by id and name, with its professor count and top professors.
 */
package com.ralleria.ratemyprofessors.domain.models

import com.calnorix.infrastructure.HasId

data class Department(override val id: String,
                      val name: String,
                      val professorCount: Int,
                      val topProfessors: List<Professor>) : HasId
