/*
 * Keeps the user's single Me record in the default Realm and exposes RxJava actions, functions and
 * observables that read or change its current comparison and its saved comparisons, professors and
 * departments. Each action opens its own Realm through getRealm, closes it with use, and fetches
 * Me through getMe, which creates the record on first access. Writes run inside
 * executeTransaction, and domain models pass through the createOrUpdate mappers before they are
 * linked to Me. Saved departments can also be watched as a stream of domain lists.
 */
package com.ralleria.ratemyprofessors.persistence.interactors

import com.calnorix.realm.findById
import com.calnorix.realm.threadSpecific
import com.ralleria.ratemyprofessors.domain.models.Comparison
import com.ralleria.ratemyprofessors.domain.models.Department
import com.ralleria.ratemyprofessors.domain.models.Professor
import com.ralleria.ratemyprofessors.domain.repositories.Repository
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateComparison
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateDepartment
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateProfessor
import com.ralleria.ratemyprofessors.persistence.mappers.realmDepartmentToDepartment
import com.ralleria.ratemyprofessors.persistence.models.RealmComparison
import com.ralleria.ratemyprofessors.persistence.models.RealmMe
import com.ralleria.ratemyprofessors.persistence.models.isSaved
import io.realm.Realm
import io.realm.log.RealmLog
import rx.Observable
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

/**
 * Primary key of the one RealmMe record; every lookup and creation of Me goes through this id.
 */
private const val ME_ID = "CURRENT_ME"

val repository: Repository = RepositoryImpl

/**
 * Each call hands out an instance the caller must close; the actions below do so with use.
 */
private fun getRealm(): Realm {
    return Realm.getDefaultInstance()
}

private fun getMe(realm: Realm): RealmMe {
    // the Me object is created on first access, in the given realm instance
    return realm.findById(ME_ID, RealmMe::class.java) ?: realm.let { newRealm ->
        val ownsTransaction = !newRealm.isInTransaction
        // When a transaction is already open, as inside executeTransaction, Me is created within
        // it and committing or cancelling is left to the caller.
        if (ownsTransaction) newRealm.beginTransaction()
        try {
            Timber.tag("RealmMe").d("no Me object, creating")
            val createdMe = newRealm.createObject(RealmMe::class.java, ME_ID)
            if (ownsTransaction) newRealm.commitTransaction()
            createdMe
        } catch (e: Throwable) {
            // On failure only a transaction opened here is cancelled, and the error is always
            // rethrown.
            if (ownsTransaction) {
                if (newRealm.isInTransaction) {
                    newRealm.cancelTransaction()
                } else {
                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.")
                }
            }
            throw e
        }
    }
}

/**
 * This realm's Me object, created on first access as getMe does. Its JVM name differs from
 * getMe's, which has the same signature.
 */
@get:JvmName("getRealmMe")
val Realm.me: RealmMe get() = getMe(this)

/**
 * Does nothing when Me has no current comparison; otherwise clears the reference and deletes the
 * comparison itself only when isSaved is false.
 */
val removeCurrentComparison = Action0 {
    getRealm().use { realm ->
        val me = getMe(realm)
        me.currentComparison?.let { comparisonToRemove ->
            realm.executeTransaction {
                Timber.tag("COMPARISONS").d("removing current comparison")
                me.currentComparison = null

                // delete comparison if it isnt persisted but removed
                if (!comparisonToRemove.isSaved()) {
                    Timber.tag("COMPARISONS").d("deleting unsaved comparison ${comparisonToRemove.name}")
                    comparisonToRemove.deleteFromRealm()
                }
            }
        }
    }
}

/**
 * Skips all work when the comparison's id already matches the current one, so re-selecting the
 * current comparison neither rewrites nor deletes anything.
 */
val makeComparisonCurrentComparison = Action1<Comparison> { comparison ->
    getRealm().use { realm ->

        val me = getMe(realm)

        if (comparison.id != me.currentComparison?.id) {

            realm.executeTransaction {

                // check if I have a teporary current comparison and remove it
                // if it hasnt been saved
                val previousComparison = me.currentComparison
                // The previous reference is read before this overwrite so that it can still be
                // deleted afterwards; it is deleted only when its id is LOCAL_COMPARISON_ID.
                me.currentComparison = realm.createOrUpdateComparison(comparison)
                previousComparison?.let { comparisonToRemove ->
                    if(comparisonToRemove.id == "LOCAL_COMPARISON_ID") {
                        comparisonToRemove.deleteFromRealm()
                    }
                }
            }
        }
    }
}

/**
 * Deletes the first stored comparison with the same id; with no match the transaction changes
 * nothing.
 */
val deletePersistedComparison = Action1<Comparison> { comparison ->
    getRealm().use { realm ->
        realm.executeTransaction {
            realm.where(RealmComparison::class.java).equalTo("id", comparison.id).findFirst()?.deleteFromRealm()
        }
    }
}

val persistComparisonToUser = Action1<Comparison> { comparison ->
    getRealm().use { realm ->
        realm.executeTransaction {
            val comparisons = getMe(it).savedComparisons
            // The mapped Realm object, not the domain model, is what gets appended to Me's saved
            // list.
            val comparisonToSave = it.createOrUpdateComparison(comparison)
            comparisons.add(comparisonToSave)
        }
    }
}

/**
 * Emits the current comparison's professors, or an empty list whenever the repository emits null.
 */
val professorsBeingCompared: Observable<List<Professor>>
        get() = repository.currentComparison.map { it?.professors ?: emptyList<Professor>() }

/**
 * Replaces the saved comparisons with the given list in its order, then may swap an unsaved
 * current comparison for the last fetched one.
 */
val updatePersistedUserComparisons = Action1<List<Comparison>> { comparisons ->
    getRealm().use { realm ->

        val me = getMe(realm)
        realm.executeTransaction {

            val newSavedComparisons = comparisons.map { realm.createOrUpdateComparison(it) }

            me.savedComparisons.clear()
            me.savedComparisons.addAll(newSavedComparisons)

            // if our new fetched saved comparisons contain our current comparison, update current ref
            // to fetched one
            // and remove old reference
            val lastSavedComparison = newSavedComparisons.lastOrNull()
            me.currentComparison?.let { currentComparison ->
                val isCurrentComparisonSaved = currentComparison.isSaved()
                if (!isCurrentComparisonSaved) {

                    val professors = currentComparison.professors.map { it.id }
                    val lastProfessors = lastSavedComparison?.professors?.map { it.id }

                    // Professor ids must match in order: current [a, b] against last fetched [a,
                    // b] swaps and deletes the unsaved copy, while [b, a] keeps it; an empty
                    // fetched list gives null, which never equals a list.
                    if (professors == lastProfessors) {
                        me.currentComparison = lastSavedComparison
                        currentComparison.deleteFromRealm()
                    }
                }
            }
        }
    }
}

/**
 * Appends the professor's Realm form to Me's saved professors inside one transaction.
 */
val persistProfessorToUser = Action1<Professor> { professor ->
    getRealm().use {
        it.executeTransaction {
            getMe(it).savedProfessors.add(it.createOrUpdateProfessor(professor))
        }
    }
}

val removeProfessorFromPersistedUser = Action1<Professor> { professor ->
    getRealm().use { realm ->
        val me = getMe(realm)
        // Only the first saved professor with a matching id is removed, and a transaction opens
        // only when one is found.
        me.savedProfessors.firstOrNull { it.id == professor.id }?.let { savedProfessor ->
            realm.executeTransaction {

                me.savedProfessors.remove(savedProfessor)
            }
        }
    }
}

val updatePersistedSavedDepartments = Action1<List<Department>> { departments ->
    getRealm().use { realm ->
        realm.executeTransaction { realm ->
            val me = getMe(realm)
            // Clearing first and adding all mapped departments makes the saved list equal to the
            // given one, in the same order.
            me.savedDepartments.clear()
            me.savedDepartments.addAll(departments.map { realm.createOrUpdateDepartment(it) })
        }
    }
}

/**
 * Opens a realm per subscription and closes it on unsubscribe. distinctUntilChanged drops
 * emissions whose mapped departments equal the previous list, such as changes to other fields of Me.
 */
val watchPersistedSavedDepartments: Observable<List<Department>>
    get() = Observable.defer { getRealm().let { realm -> getMe(realm).asObservable<RealmMe>().threadSpecific(realm) } }
            .map {
                // Reads the saved departments from each Me emitted while the Realm stays open.
                it.savedDepartments
            }
            .map { it.map(realmDepartmentToDepartment) }
            .distinctUntilChanged()

/**
 * Appends the department's Realm form to Me's saved departments.
 */
val persistDepartmentToUser = Action1<Department> { department ->
    getRealm().use { realm ->
        realm.executeTransaction { realm ->
            getMe(realm).savedDepartments.add(realm.createOrUpdateDepartment(department))
        }
    }
}

val removeDepartmentFromPersistedUser = Action1<Department> { department ->
    getRealm().use { realm ->
        val me = getMe(realm)

        // As with professors, only the first match is removed and no transaction opens when none
        // exists.
        me.savedDepartments.firstOrNull { it.id == department.id }?.let { savedDepartment ->
            realm.executeTransaction {
                me.savedDepartments.remove(savedDepartment)
            }
        }
    }
}

/**
 * Compares by id, and the Realm is closed before returning, so only the Boolean leaves this block.
 */
val isDepartmentPersistedToUser = Func1<Department, Boolean> { department ->
    getRealm().use { realm ->
        getMe(realm).savedDepartments.any { it.id == department.id }
    }
}
