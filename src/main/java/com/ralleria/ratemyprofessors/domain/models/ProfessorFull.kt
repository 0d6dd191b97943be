/*
 * Models a professor's full profile as a Professor subclass that adds school, department,
 * easiness, hotness, status texts, tags and an optional list of ratings. Equality and hashing are
 * written by hand and run in step: each first defers to the Professor base and then folds in every
 * field declared here, so two profiles match only when base and extra fields all agree.
 */
package com.ralleria.ratemyprofessors.domain.models

class ProfessorFull(
        id: String,
        name: String,
        averageRating: Float?,
        val schoolName: String,
        val department: String,
        val totalRatings: Int,
        val averageEasiness: Float?,
        val hotness: Int,
        val isChilli: Boolean,
        val status: String,
        val ratingText: String,
        val easinessText: String,
        val wouldTakeAgainPercent: Int?,
        val tags: List<Tag>,
        val ratings: List<ProfessorRating>?
) : Professor(id, name, averageRating) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means a plain Professor, or any other subclass, with the
        // same id never equals a ProfessorFull, which keeps equals symmetric.
        if (other?.javaClass != javaClass) return false
        // Whatever Professor.equals compares from the base fields must also match before the
        // fields below are checked.
        if (!super.equals(other)) return false

        // This cast cannot fail because the class check above already matched.
        other as ProfessorFull

        if (schoolName != other.schoolName) return false
        if (department != other.department) return false
        if (totalRatings != other.totalRatings) return false
        if (averageEasiness != other.averageEasiness) return false
        if (hotness != other.hotness) return false
        if (isChilli != other.isChilli) return false
        if (status != other.status) return false
        if (ratingText != other.ratingText) return false
        if (easinessText != other.easinessText) return false
        if (wouldTakeAgainPercent != other.wouldTakeAgainPercent) return false
        // List equality is element by element and in order, so the same tags in a different order
        // do not match.
        if (tags != other.tags) return false
        // A null ratings list equals only another null, never an empty list.
        if (ratings != other.ratings) return false

        return true
    }

    override fun hashCode(): Int {
        // The base hash is the seed, so this hash stays consistent with equals only while
        // Professor.hashCode agrees with Professor.equals.
        var result = super.hashCode()
        result = 31 * result + schoolName.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + totalRatings
        result = 31 * result + (averageEasiness?.hashCode() ?: 0)
        result = 31 * result + hotness
        result = 31 * result + isChilli.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + ratingText.hashCode()
        result = 31 * result + easinessText.hashCode()
        // A null percent hashes the same as 0, so those two collide here, though equals still
        // tells them apart.
        result = 31 * result + (wouldTakeAgainPercent ?: 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + (ratings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints id and name from the base next to every field declared in this class.
        return "ProfessorFull(id='$id', name='$name', schoolName='$schoolName', department='$department', totalRatings=$totalRatings, averageEasiness=$averageEasiness, hotness=$hotness, isChilli=$isChilli, status='$status', ratingText='$ratingText', easinessText='$easinessText', wouldTakeAgainPercent=$wouldTakeAgainPercent, tags=$tags, ratings=$ratings)"
    }
}
