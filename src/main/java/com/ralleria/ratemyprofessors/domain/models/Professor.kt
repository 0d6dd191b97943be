/*
 * An open professor model whose equality and hashing depend on id alone, ignoring name and rating.
 */
package com.ralleria.ratemyprofessors.domain.models

import com.calnorix.infrastructure.HasId

open class Professor(
    override val id: String,
    val name: String,
    val averageRating: Float?
) : HasId {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same class means a subclass instance never equals a base Professor
        // with the same id.
        if (javaClass != other?.javaClass) return false

        other as Professor

        if (id != other.id) return false

        return true
    }

    /**
     * Hashing id alone keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Professor(id='$id', name='$name')"
    }
}
