/*
 * Stores a professor tag in Realm as an id with a name.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmProfessorTag(
    @PrimaryKey
    var id: String = "",
    var name: String = ""
) : RealmObject()
