package com.ralleria.ratemyprofessors.persistence.models

const val LOCAL_COMPARISON_ID = "LOCAL_COMPARISON_ID"
/**
 * A comparison counts as saved whenever its id differs from LOCAL_COMPARISON_ID.
 */
fun RealmComparison.isSaved(): Boolean = this.id != LOCAL_COMPARISON_ID

fun RealmComparison.isNameGenerated(): Boolean = this.name.trim() == generateName().trim()
fun RealmComparison.updateName() {
    this.name = generateName()
}
// Up to three professors are named by last name; beyond that, the first two plus a count of the rest.
fun RealmComparison.generateName(): String {
    val isWholeIteration = professors.count() <= 3
    val professorsInName = if (isWholeIteration) this.professors else this.professors.subList(
        0, 2
    )
    val lastNames = professorsInName.map { it.name.split(' ').last() }
    // With five professors, the name reads "A vs. B + 3".
    val suffix = if (isWholeIteration) "" else " + ${this.professors.count() - 2}"
    return lastNames.joinToString(" vs. ") + suffix
}
