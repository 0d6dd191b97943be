/*
 * Realm-persisted user record keyed by a string id, optionally linked to one RealmSchool.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give the no-argument constructor Realm requires.
 */
open class RealmUser constructor(
    @PrimaryKey var id: String = "",
    var username: String = "",
    var userType: String = "",
    var name: String = "",

    // Optional fields
    var graduationYear: String? = null,

    // Relationships
    var school: RealmSchool? = null
) : RealmObject()
