/*
 * Describes a named, dated comparison of professors, with a flag telling whether it has been
 * saved.
 */
package com.ralleria.ratemyprofessors.domain.models

import com.calnorix.infrastructure.HasId
import java.util.Date

data class Comparison(override val id: String,
                      val name: String,
                      val createdDate: Date,
                      val professors: List<Professor>,
                      val isSaved: Boolean) : HasId
