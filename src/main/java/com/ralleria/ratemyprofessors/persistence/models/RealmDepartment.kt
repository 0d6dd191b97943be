/*
 * Realm-stored department record whose professorCount is a stored number, independent of the
 * length of topProfessors.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmDepartment(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var professorCount: Int = 0,
    var topProfessors: RealmList<RealmProfessor> = RealmList()
) : RealmObject()
