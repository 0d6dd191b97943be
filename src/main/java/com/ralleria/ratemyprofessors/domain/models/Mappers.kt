/*
 * Converts network response objects into domain models, mostly as RxJava Func1 values that can be
 * passed to map operators, alongside plain and extension functions. List mappers delegate to
 * per-item mappers, and rating wrappers combine teacher info with rating details into a
 * ProfessorFull. The rest are helpers that sort results, pull ids or names out of lists, replace a
 * rating in place and find tags or professors shared across items. The only shared state is one
 * date formatter used by the comparisons mapper.
 */
package com.ralleria.ratemyprofessors.domain.models

import com.ralleria.ratemyprofessors.data.api.models.response.ApiComparison
import com.ralleria.ratemyprofessors.data.api.models.response.ApiDepartment
import com.ralleria.ratemyprofessors.data.api.models.response.ApiDepartmentFull
import com.ralleria.ratemyprofessors.data.api.models.response.ApiMe
import com.ralleria.ratemyprofessors.data.api.models.response.ApiProfessorRating
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRateInfo
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRatingByClass
import com.ralleria.ratemyprofessors.data.api.models.response.ApiSchool
import com.ralleria.ratemyprofessors.data.api.models.response.ApiStudentTag
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTag
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTeacher
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTeacherFull
import com.ralleria.ratemyprofessors.data.api.models.response.ApiUser
import com.ralleria.ratemyprofessors.data.api.models.response.DepartmentsCountWrapper
import com.ralleria.ratemyprofessors.data.api.models.response.ProfessorRatingWrapper
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiParentResponse
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiProfessor
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiSchool
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken

import java.text.SimpleDateFormat
import java.util.Locale

import rx.functions.Func1

/**
 * The non-null assertion throws a NullPointerException when the response carries no user.
 */
val userWithTokenToUserMapper = Func1<UserWithToken, User> {
    apiUserToUser(it.user!!)
}
val apiMeToUserMapper = Func1<ApiMe, User> {
    apiUserToUser(it.user)
}

val schoolMapper = Func1<ApiSchool, School> {
    School(it.id, it.sname, it.scity, it.state)
}

val schoolListMapper = Func1<List<ApiSchool>, List<School>> {
    it.map({ schoolMapper.call(it) })
}

/**
 * Department counts are set to zero and professor lists left empty here; fullDepartmentsMapper
 * fills in top teachers instead.
 */
val departmentsMapper = Func1<DepartmentsCountWrapper<ApiDepartment>, List<Department>> {
    it.departments.map({
        Department(it.id, it.name, 0, emptyList())
    })
}

val schoolSearchResultMapper = Func1<SearchApiParentResponse<SearchApiSchool>, List<School>> {
    it.response.docs.map {
        School(it.pk_id, it.schoolname_s, it.schoolcity_s, it.schoolstate_s)
    }
}

val professorSearchResultMapper = Func1<SearchApiParentResponse<SearchApiProfessor>, List<Professor>> {
    // Documents with neither name are dropped, but a single name is kept: first "Ann" and last
    // null becomes "Ann " and then "Ann" after trimming.
    it.response.docs.filter {
        it.teacherfirstname_t != null || it.teacherlastname_t != null
    }.map {
        Professor(it.pk_id, "${it.teacherfirstname_t ?: ""} ${it.teacherlastname_t ?: ""}".trim(), it.averageratingscore_rf)
    }
}

/**
 * A full name containing "null" anywhere, in any case, becomes an empty string, so "null Smith"
 * maps to "". A school is attached only when sId is non-empty and not "0" once trimmed, and it
 * carries only its id and name.
 */
private fun apiUserToUser(user: ApiUser): User {
    return User(user.id, user.username, user.userType,
        if (user.fullName.contains("null", ignoreCase = true)) "" else user.fullName,
        user.graduationYear,
        if (user.sId.isNotEmpty() && user.sId.trim() != "0") School(user.sId, user.schoolName, null, null) else null)
}

fun tagToTagIdMapper(tags: List<Tag>): List<String> {
    return tags.map { it.id }
}

fun teacherToProfessor(teacher: ApiTeacher): Professor {
    return Professor(teacher.id, "${teacher.fName} ${teacher.lName}".trim(), teacher.avgRating)
}

val teacherFullToProfessorFull = Func1<ApiTeacherFull, ProfessorFull> {
    teacherFullToProfessorFull(it)
}

val teacherFullsToProfessorFulls = Func1<List<ApiTeacherFull>, List<ProfessorFull>> {
    // A null list maps to an empty list rather than failing.
    it?.map { teacherFullToProfessorFull(it) } ?: emptyList()
}

fun teacherFullToProfessorFull(teacher: ApiTeacherFull): ProfessorFull {
    return teacherFullToProfessorFull(teacher, null)
}

/**
 * When ratings is null the resulting ratings field is null, not empty. Null school, status and
 * text fields become empty strings, and a null chilliPepper becomes false.
 */
private fun teacherFullToProfessorFull(teacher: ApiTeacherFull, ratings: List<ApiProfessorRating>?): ProfessorFull {
    return ProfessorFull(teacher.id, "${teacher.fName} ${teacher.lName}".trim(),
            teacher.avgRating, teacher.school ?: "", teacher.dept,
            teacher.numOfRatings, teacher.avgEasiness, teacher.hotness, teacher.chilliPepper ?: false,
            teacher.status ?: "", teacher.ratingText ?: "", teacher.easinessText ?: "", teacher.wouldTakeAgainPercent,
            studentTagMapper.call(teacher.tags), ratings?.map { it.toProfessorRating() })
}

/**
 * Unlike the single-argument overload, this keeps the wrapper's rating details on the resulting
 * professor.
 */
fun ProfessorRatingWrapper.toProfessorFull(): ProfessorFull {
    return teacherFullToProfessorFull(this.teacherInfo, this.ratingDetails)
}

val fullDepartmentsMapper = Func1<DepartmentsCountWrapper<ApiDepartmentFull>, List<Department>> {
    it.departments.map {
        Department(it.deptId, it.deptName, 0, professorMapper.call(it.topteachers))
    }
}

val studentStandingMapper = Func1<List<String>, List<StudentStanding>> {
    it.map { StudentStanding(it) }
}

val studentTagMapper = Func1<List<ApiStudentTag>, List<Tag>> {
    it.map { Tag(it.tagId.toString(), it.tagName) }
}

val tagMapper = Func1<List<ApiTag>, List<Tag>> {
    it.map { Tag(it.id.toString(), it.tagName) }
}

val tagToTagNameMapper = Func1<List<Tag>, List<String>> {
    it.map { it.name }
}

val departmentToDepartmentIdMapper = Func1<List<Department>, List<Int>> {
    it.map { it.id.toInt() }
}

val professorMapper = Func1<List<ApiTeacher>, List<Professor>> {
    it.map { teacherToProfessor(it) }
}

val professorFullsToProfessors = Func1<List<ProfessorFull>, List<Professor>> {
    // The identity map builds a new list typed as List<Professor>, which compiles because
    // ProfessorFull is a Professor subtype.
    it.map { it }
}

fun ApiProfessorRating.toProfessorRating(): ProfessorRating {
    // Null class and comment values become empty strings; the other fields are copied as they are.
    return ProfessorRating(this.attendance,
            this.`class` ?: "", this.comments ?: "",
            this.easiness, this.helpfulness,
            this.interest, this.overallRating,
            this.ratedDate, this.ratingId,
            this.ratingText, this.schoolId,
            this.standing, this.teacherId,
            this.textbookUse, this.thumbsDownTotal,
            this.thumbsUpTotal)
}

fun classCodesFromClassRatings(classRatings: List<ClassRating>): List<String> {
    return classRatings.map { it.classCode }
}

val rateInfoMapper = Func1<ApiRateInfo, RateInfo> {
    RateInfo(teacherToProfessor(it.professorInfo), it.classCodes, tagMapper.call(it.masterTagList))
}

val classRatingsMapper = Func1<List<ApiRatingByClass>, List<ClassRating>> {
    it.map({
        ClassRating(it.classCode, it.count, it.classRating, it.ratingText, it.textbookUsePerct,
            it.textbookText, it.attendancePerct, it.attendanceText)
    })
}

val professorRatingsMapper = Func1<ProfessorRatingWrapper, Page<ProfessorRating>> {
    // The page pairs the server's total rating count with only the ratings in this response.
    Page(it.totalRatingCount, it.ratingDetails.map { it.toProfessorRating() })
}

/**
 * Precondition: a rating with the same id must already be in the list. Otherwise index stays -1
 * and removeAt throws IndexOutOfBoundsException.
 */
fun replaceRatingInList(rating: ProfessorRating, ratings: MutableList<ProfessorRating>): Int {
    var index = -1
    for ((i, r)in ratings.withIndex()) {
        if (r.id == rating.id) {
            index = i
            break
        }
    }
    // Removing and re-adding at the same index keeps the position: replacing b in [a, b, c] leaves
    // it at index 1 and returns 1.
    ratings.removeAt(index)
    ratings.add(index, rating)
    return index
}

val sortProfessorsByRating = Func1<List<Professor>, List<Professor>> {
    // Puts the highest average rating first, and equal ratings keep their input order.
    it.sortedByDescending { it.averageRating }
}

val sortDepartmentsByName = Func1<List<Department>, List<Department>> {
    it.sortedBy { it.name }
}

val sortComparisonsByName = Func1<List<Comparison>, List<Comparison>> {
    it.sortedBy { it.name }
}

/**
 * Parses dates in year-month-day form using the US locale. This one instance is reused by every
 * call of the comparisons mapper.
 */
private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

/**
 * Every mapped comparison is marked as saved, and its teachers are converted without ratings. A
 * created date not in the expected form makes parse throw a ParseException.
 */
val comparisons = Func1<List<ApiComparison>, List<Comparison>> {
    it.map { comparison ->
        Comparison(comparison.id, comparison.name, dateFormatter.parse(comparison.createdDate),
                comparison.teachers.map { teacherFullToProfessorFull(it) }, isSaved = true)
    }
}

/**
 * Fewer than two professors yield no tags. A professor that is not a ProfessorFull contributes an
 * empty list, which empties the intersection. Tags [A, B, C], [B, C] and [C, D] reduce to [C], in
 * the order of the first list.
 */
fun collectCommonTags(professors: List<Professor>): List<Tag> {
    return when {
        professors.size < 2 -> emptyList()
        else -> professors.map { (it as? ProfessorFull)?.tags ?: emptyList() }
                .reduce { acc, tags -> acc.intersect(tags).toMutableList() }
    }
}

fun collectProfessors(comparisons: List<Comparison>): List<String> {
    if (comparisons.isEmpty()) return emptyList()
    // Ids are flattened in comparison order and duplicates dropped after their first appearance:
    // [p1, p2] and [p2, p3] give [p1, p2, p3].
    return comparisons.map { it.professors }.flatten().map { it.id }.distinct()
}
