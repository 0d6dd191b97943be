/*
 * Realm-stored record linking an optional user, a current comparison, and saved comparisons,
 * professors and departments.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give Realm its required no-argument constructor.
 */
open class RealmMe(
    @PrimaryKey var id: String = "",
    var user: RealmUser? = null,
    var currentComparison: RealmComparison? = null,
    var savedComparisons: RealmList<RealmComparison> = RealmList(),
    var savedProfessors: RealmList<RealmProfessor> = RealmList(),
    var savedDepartments: RealmList<RealmDepartment> = RealmList()
) : RealmObject()
