/*
 * Realm-stored comparison of professors; an id of LOCAL_COMPARISON_ID marks it unsaved, and
 * generateName builds its default name.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmComparison(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var createdDate: Date = Date(),
    var professors: RealmList<RealmProfessor> = RealmList()
) : RealmObject()
