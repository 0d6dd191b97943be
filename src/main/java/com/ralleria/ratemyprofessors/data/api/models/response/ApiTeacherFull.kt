package com.ralleria.ratemyprofessors.data.api.models.response

/**
 * Passes the first four values up to ApiTeacher; it has no copy or structural equals. Among its
 * own fields, only middleInitials, dept, numOfRatings, hotness and tags are non-null.
 */
class ApiTeacherFull(
    id: String,
    fName: String,
    lName: String,
    avgRating: Float?,
    val middleInitials: String,
    val fullName: String?,
    val school: String?,
    val dept: String,
    /**
     * Number of ratings
     */
    val numOfRatings: Int,
    val hotness: Int,
    val avgEasiness: Float?,
    val latestRatingDate: String?,
    /**
     * Does professor have a hot rating?
     */
    val chilliPepper: Boolean?,
    /**
     * Professor status
     */
    val status: String?,
    /**
     * Description of teacher rating
     */
    val ratingText: String?,
    /**
     * Description of teacher easiness
     */
    val easinessText: String?,
    /**
     * Percentage people take the class again
     */
    val wouldTakeAgainPercent: Int?,
    /**
     * List of tag
     */
    val tags: List<ApiStudentTag>
) : ApiTeacher(id, fName, lName, avgRating)
