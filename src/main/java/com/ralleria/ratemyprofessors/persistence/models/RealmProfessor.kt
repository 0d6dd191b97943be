/*
 * Stores a professor in Realm, keyed by a string id, with its tags and optional ratings held as
 * Realm lists of other model objects.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, which gives Realm its required no-argument constructor; ratings
 * stays null until set, while tags starts as an empty list.
 */
open class RealmProfessor(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var averageRating: Float? = null,
    var schoolName: String = "",
    var department: String = "",
    var averageEasiness: Float? = null,
    var hotness: Int = 0,
    var isChilli: Boolean = false,
    var status: String = "",
    var ratingText: String = "",
    var easinessText: String = "",
    var wouldTakeAgainPercent: Int? = null,
    var tags: RealmList<RealmProfessorTag> = RealmList(),
    var totalRatings: Int = 0,
    var ratings: RealmList<RealmProfessorRating>? = null,
    var isFullyFormed: Boolean = false
) : RealmObject()
