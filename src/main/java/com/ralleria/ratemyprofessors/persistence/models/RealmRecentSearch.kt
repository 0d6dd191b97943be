/*
 * Stores past search terms in Realm, one object per distinct term.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmRecentSearch(
    @PrimaryKey
    var term: String = ""
) : RealmObject()
