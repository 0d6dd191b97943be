/*
 * Realm-persisted school record keyed by a string id; city and state may be absent.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmSchool constructor(
    @PrimaryKey var id: String = "",
    var name: String = "",

    var city: String? = null,
    var state: String? = null
) : RealmObject()
