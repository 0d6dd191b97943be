/*
 * Converts between Realm persistence objects and domain models in both directions. The
 * createOrUpdate functions are Realm extensions: each finds or creates the stored object by id,
 * then copies domain fields onto it. Nested data such as schools, tags, ratings and the professors
 * of comparisons and departments is written through the other mappers here. Because they create
 * and modify managed Realm objects, they must run inside a Realm write transaction. The to
 * functions read managed objects back into domain models, and toProfessor picks the basic or full
 * model from the stored isFullyFormed flag.
 */
package com.ralleria.ratemyprofessors.persistence.mappers

import com.calnorix.realm.getOrCreate
import com.ralleria.ratemyprofessors.domain.models.Comparison
import com.ralleria.ratemyprofessors.domain.models.Department
import com.ralleria.ratemyprofessors.domain.models.Professor
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating
import com.ralleria.ratemyprofessors.domain.models.School
import com.ralleria.ratemyprofessors.domain.models.Tag
import com.ralleria.ratemyprofessors.domain.models.User
import com.ralleria.ratemyprofessors.persistence.models.RealmComparison
import com.ralleria.ratemyprofessors.persistence.models.RealmDepartment
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessorRating
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessorTag
import com.ralleria.ratemyprofessors.persistence.models.RealmSchool
import com.ralleria.ratemyprofessors.persistence.models.RealmUser
import com.ralleria.ratemyprofessors.persistence.models.isSaved
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber

/**
 * Each professor goes through toProfessor, so one comparison can hold both basic and full
 * professors, depending on how each was last saved; toComparison delegates here.
 */
val realmComparisonToComparison = { rc: RealmComparison ->
    Comparison(
            id = rc.id,
            name = rc.name,
            createdDate = rc.createdDate,
            professors = rc.professors.map { it.toProfessor() },
            isSaved = rc.isSaved())
}

/**
 * Top professors are mapped with toProfessor, so each comes back as basic or full according to its
 * own isFullyFormed flag.
 */
val realmDepartmentToDepartment = { rd: RealmDepartment ->
    Department(
            id = rd.id,
            name = rd.name,
            professorCount = rd.professorCount,
            topProfessors = rd.topProfessors.map { it.toProfessor() })
}

/**
 * [RealmUser] <-> [User]
 */
fun Realm.createOrUpdateUser(user: User) = getOrCreate(user.id, RealmUser::class.java).apply {
    // Every field on the object that getOrCreate returns for user.id is overwritten on each call.
    Timber.tag("MappersKt").d("createOrUpdateUser: ${user.name}")
    username = user.username
    userType = user.userType
    name = user.name
    graduationYear = user.graduationYear
    // A null school sets the link to null; a non-null one is stored under its id with name, city
    // and state copied over.
    school = user.school?.let {
        getOrCreate(it.id, RealmSchool::class.java).apply {
            name = it.name
            city = it.city
            state = it.state
        }
    }
}

fun RealmUser.toUser() = User(
        id = id,
        username = username,
        userType = userType,
        name = name,
        graduationYear = graduationYear,
        school = school?.toSchool())

fun RealmSchool.toSchool() = School(
        id = id,
        name = name,
        city = city,
        state = state)

/**
 * [RealmProfessor] <-> [Professor]
 */
fun Realm.createOrUpdateProfessor(prof: Professor) = (where(RealmProfessor::class.java)
        .equalTo("id", prof.id)
        .findFirst()
        ?: createObject(RealmProfessor::class.java, prof.id))
        .apply {
            // The row is looked up by id, or created with prof.id as its primary key. The name is
            // always overwritten, but averageRating is only written when it is non-null, so a
            // missing value does not erase a stored one.
            name = prof.name
            prof.averageRating?.let { averageRating = it }

            // if prof is ProfessorFull, persist the other fields too
            if (prof is ProfessorFull) {
                // Only a ProfessorFull writes these fields. Updating with a plain Professor leaves
                // them, and isFullyFormed, unchanged.
                schoolName = prof.schoolName
                department = prof.department
                totalRatings = prof.totalRatings
                hotness = prof.hotness
                isChilli = prof.isChilli
                status = prof.status
                ratingText = prof.ratingText
                easinessText = prof.easinessText

                // Clearing the tags first makes the stored list match prof.tags exactly, instead
                // of adding to tags kept from earlier saves.
                tags.clear()
                prof.tags.forEach { tags.add(RealmProfessorTag(it.id, it.name)) }

                prof.averageEasiness?.let { averageEasiness = it }
                prof.wouldTakeAgainPercent?.let { wouldTakeAgainPercent = it }

                // A null ratings list keeps the stored ratings. Otherwise each rating is stored by
                // its id, and a new list replaces the old one.
                prof.ratings?.let {
                    val rl = RealmList<RealmProfessorRating>()
                    rl.addAll(it.map { createOrUpdate(it) })
                    ratings = rl
                }

                // This is set after all the detail fields are written, and it allows toProfessor
                // and toProfessorFull to build a ProfessorFull.
                isFullyFormed = true
            }

        }

/**
 * For example, a row only ever saved from a plain Professor reads back as Professor(id, name,
 * averageRating).
 */
fun RealmProfessor.toProfessor() =
        if (isFullyFormed) toProfessorFull()
        else Professor(id, name, averageRating)

fun RealmProfessor.toProfessorFull(): ProfessorFull {

    // Rows never written from a ProfessorFull fail here; callers that are unsure should use
    // toProfessor instead.
    if (!isFullyFormed) {
        throw IllegalStateException("ProfessorFull objects can not be created unless the RealmProfessor is fully formed")
    }

    // The arguments are positional, so their order must follow the ProfessorFull constructor. The
    // ratings stay null when none are stored.
    return ProfessorFull(
            id, name, averageRating,
            schoolName, department, totalRatings,
            averageEasiness, hotness, isChilli,
            status, ratingText, easinessText,
            wouldTakeAgainPercent,
            tags.map { it.toTag() },
            ratings?.map { it.toProfessorRating() })
}

/**
 * The rating is stored by pr.id, and every field is overwritten on each call.
 */
fun Realm.createOrUpdate(pr: ProfessorRating) = getOrCreate(pr.id, RealmProfessorRating::class.java)
        .apply {
            attendanceText = pr.attendanceText
            classCode = pr.classCode
            comments = pr.comments
            easiness = pr.easiness
            helpfulness = pr.helpfulness
            interest = pr.interest
            rating = pr.rating
            ratedDate = pr.ratedDate
            ratingText = pr.ratingText
            schoolId = pr.schoolId
            standing = pr.standing
            professorId = pr.professorId
            textbookUse = pr.textbookUse
            thumbsDownTotal = pr.thumbsDownTotal
            thumbsUpTotal = pr.thumbsUpTotal
        }

/**
 * The arguments are positional, with id ninth, so their order must match the ProfessorRating
 * constructor.
 */
fun RealmProfessorRating.toProfessorRating() = ProfessorRating(
        attendanceText, classCode, comments, easiness, helpfulness, interest, rating, ratedDate,
        id, ratingText, schoolId, standing, professorId, textbookUse, thumbsDownTotal, thumbsUpTotal
)

fun RealmProfessorTag.toTag() = Tag(id, name)

fun Realm.createOrUpdateComparison(comparison: Comparison) =
        (where(RealmComparison::class.java).equalTo("id", comparison.id).findFirst()
                ?: createObject(RealmComparison::class.java, comparison.id))
                            .apply {
                                // The professors are cleared and refilled in the order of
                                // comparison.professors, and each one is written through
                                // createOrUpdateProfessor. Saving a comparison therefore also
                                // updates its professors.
                                name = comparison.name
                                createdDate = comparison.createdDate
                                professors.clear()
                                professors.addAll(comparison.professors.map { createOrUpdateProfessor(it) })
                            }

fun RealmComparison.toComparison(): Comparison = realmComparisonToComparison(this)

fun Realm.createOrUpdateDepartment(d: Department) = (where(RealmDepartment::class.java)
        .equalTo("id", d.id)
        .findFirst()
        ?: createObject(RealmDepartment::class.java, d.id))
        .apply {
            // This follows the same pattern: the top professors are cleared and then refilled,
            // with each one written through createOrUpdateProfessor.
            name = d.name
            professorCount = d.professorCount
            topProfessors.clear()
            topProfessors.addAll(d.topProfessors.map { createOrUpdateProfessor(it) })
        }
