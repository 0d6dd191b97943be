/*
 * Stores one rating of a professor in Realm, tied to it only by the professorId and schoolId
 * strings rather than by a Realm reference.
 */
package com.ralleria.ratemyprofessors.persistence.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Nullable fields stay null when a value is absent, unlike the required scores, which default to
 * 0f.
 */
open class RealmProfessorRating(
    @PrimaryKey
    var id: String = "",
    var attendanceText: String? = null,
    var classCode: String = "",
    var comments: String = "",
    var easiness: Float = 0f,
    var helpfulness: Float = 0f,
    var interest: Float? = null,
    var rating: Float = 0f,
    var ratedDate: String = "",
    var ratingText: String? = null,
    var schoolId: String = "",
    var standing: String? = null,
    var professorId: String = "",
    var textbookUse: Float? = null,
    var thumbsDownTotal: Int = 0,
    var thumbsUpTotal: Int = 0
) : RealmObject()
