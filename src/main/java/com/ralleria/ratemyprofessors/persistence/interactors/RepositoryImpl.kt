/*
 * Implements the domain Repository on top of Realm: each operation opens the default Realm and
 * closes it when the operation finishes. Writes run through the private transact helper, which
 * commits on success and cancels and rethrows on failure. Most operations start from the RealmMe
 * returned by realm.me, which links the current user, the saved professors, the saved comparisons
 * and the current comparison. Results are converted to domain models while their Realm is still
 * open. The observable properties are built from meObservable and map each RealmMe emission to
 * domain models.
 */
package com.ralleria.ratemyprofessors.persistence.interactors

import com.calnorix.realm.findById
import com.calnorix.realm.threadSpecific
import com.ralleria.ratemyprofessors.domain.models.Comparison
import com.ralleria.ratemyprofessors.domain.models.Professor
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull
import com.ralleria.ratemyprofessors.domain.models.User
import com.ralleria.ratemyprofessors.domain.repositories.Repository
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateComparison
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateProfessor
import com.ralleria.ratemyprofessors.persistence.mappers.createOrUpdateUser
import com.ralleria.ratemyprofessors.persistence.mappers.realmComparisonToComparison
import com.ralleria.ratemyprofessors.persistence.mappers.toComparison
import com.ralleria.ratemyprofessors.persistence.mappers.toProfessor
import com.ralleria.ratemyprofessors.persistence.mappers.toProfessorFull
import com.ralleria.ratemyprofessors.persistence.mappers.toUser
import com.ralleria.ratemyprofessors.persistence.models.RealmComparison
import com.ralleria.ratemyprofessors.persistence.models.RealmMe
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor
import com.ralleria.ratemyprofessors.persistence.models.isNameGenerated
import com.ralleria.ratemyprofessors.persistence.models.updateName
import io.realm.Realm
import io.realm.log.RealmLog
import kotlin.io.use
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import timber.log.Timber

object RepositoryImpl : Repository {

    override val updateComparisonName: Func2<String, Comparison, Comparison> =
            Func2 { comparisonName, comparison ->
                getRealm().use { realm ->
                    val renamed = realm.transact {
                        // The comparison is upserted and then renamed in the same transaction. The
                        // renamed managed object is converted after commit but before `use` closes
                        // the Realm, so it is still readable.
                        val realmComparison = realm.createOrUpdateComparison(comparison)
                        realmComparison.name = comparisonName
                        realmComparison
                    }
                    realmComparisonToComparison(renamed)
                }
            }

    override val compareProfessor: Action1<Professor> =
            Action1 { professor ->
                getRealm().use { realm ->
                    val me = realm.me

                    realm.transact {
                        val realmProf = realm.createOrUpdateProfessor(professor)
                        Timber.tag("COMPARISONS").d("realmProf = ${realmProf.name}")
                        // This runs inside the transaction because the helper may create a
                        // RealmComparison and always assigns me.currentComparison. Both are
                        // writes.
                        val comparison = getOrCreateCurrentComparison(realm, me)

                        if (!comparison.professors.contains(realmProf)) {
                            // isNameGenerated is read before the add, so a generated name is
                            // regenerated to include the new professor. A custom name is left as
                            // it is. A professor already in the comparison changes neither the
                            // list nor the name.
                            val shouldChangeName: Boolean = comparison.isNameGenerated()

                            comparison.professors.add(realmProf)
                            Timber.tag("COMPARISONS").d("added ${realmProf.name} to comparison = ${comparison.name}")
                            if (shouldChangeName) comparison.updateName()
                        }
                    }
                }
            }

    override fun isProfessorPersistedToUser(prof: Professor): Boolean {
        val realm = getRealm()
        try {
            val me = realm.me

            // Matches by id rather than by managed object, so a professor counts as saved whatever
            // its other fields hold. The finally block closes the Realm even if realm.me throws.
            return me.savedProfessors.any { it.id == prof.id }

        } finally {
            realm.close()
        }
    }


    override val createOrUpdatePersistedProfessor: Action1<Professor> =
            Action1 { professor -> getRealm().use { realm -> realm.transact { realm.createOrUpdateProfessor(professor) } } }

    override val fetchProfessorForId: Func1<String, ProfessorFull?> =
            Func1<String, ProfessorFull?> { id ->
                getRealm().use { realm ->
                    realm.findById(id, RealmProfessor::class.java)?.toProfessorFull()
                }
            }

    override val updatePersistedSavedProfessors: Action1<List<ProfessorFull>> =
            Action1 { userSavedProfessors ->

                getRealm().use { realm ->
                    val me = realm.me

                    //perform update
                    realm.transact {
                        // Every professor is upserted first, then the saved list is replaced
                        // wholesale. Professors missing from the input drop out of the list but
                        // stay stored. An empty input empties the list.
                        val realmProfessors = userSavedProfessors.map { realm.createOrUpdateProfessor(it) }
                        me.savedProfessors.clear()
                        me.savedProfessors.addAll(realmProfessors)
                    }
                }
            }

    /**
     * Each call returns a Realm instance that the caller must close.
     */
    fun getRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    /**
     * Runs [block] inside a transaction, committing afterwards or cancelling if [block] throws.
     */
    private inline fun <T> Realm.transact(block: () -> T): T {
        beginTransaction()
        try {
            val result = block()
            commitTransaction()
            return result
        } catch (e: Throwable) {
            // cancelTransaction requires an open transaction, so when none is open the failure is
            // only logged. The original exception is rethrown in both cases.
            if (isInTransaction) {
                cancelTransaction()
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.")
            }
            throw e
        }
    }

    private val meObservable: Observable<RealmMe>
        get() {
            // defer postpones opening the Realm until subscription, so each subscriber gets its
            // own instance.
            return Observable.defer {
                val realm = getRealm()
                realm.me.asObservable<RealmMe>().threadSpecific(realm)
            }
        }

    override val currentUser: Observable<User?>
        get() = meObservable.map { it.user?.toUser() }

    override fun updateCurrentUser(user: User) {
        Timber.d("updateCurrentUser: user = ${user.name}")

        getRealm().use { realm ->
            realm.transact {
                val me = realm.me
                val realmUser = realm.createOrUpdateUser(user)

                // Points the current user at the upserted record. Any earlier user object is
                // unlinked, not deleted.
                me.user = realmUser
            }
        }
    }

    override fun deleteCurrentUser() {
        getRealm().use { realm ->
            realm.transact {
                val me = realm.me

                // Deletes the whole RealmMe object, so its links to the user, saved professors and
                // comparisons go with it. The linked objects themselves are not deleted by this
                // call.
                me.deleteFromRealm()
            }
        }
    }

    override val currentComparison: Observable<Comparison?>
        get() = getRealm().use { meObservable.map { it.currentComparison?.let(realmComparisonToComparison) } }

    /**
     * NOTE: The returned currentComparison is not thread safe, do not send it across thread boundaries
     */
    fun getOrCreateCurrentComparison(realm: Realm, me: RealmMe): RealmComparison {
        // Resolution order: the comparison already linked on me, then a stored RealmComparison
        // with id LOCAL_COMPARISON_ID, then a new one created with that id. The result is always
        // written back to me, so callers must be inside a write transaction.
        return me.currentComparison ?: (realm.where(RealmComparison::class.java).equalTo("id", "LOCAL_COMPARISON_ID").findFirst() ?: realm.createObject(RealmComparison::class.java, "LOCAL_COMPARISON_ID")).also {
            me.currentComparison = it
        }
    }

    override fun getOrCreateCurrentComparison(): Comparison {
        return getRealm().use { realm ->
            val me = realm.me
            // A transaction is needed even for a read, because the helper may create the
            // comparison and always sets me.currentComparison.
            val realmComparison = realm.transact {
                getOrCreateCurrentComparison(realm, me)
            }
            realmComparisonToComparison(realmComparison)
        }
    }

    override fun addProfessorToComparison(professor: Professor, comparison: Comparison): Comparison {

        val realmComparison = getRealm().use { realm ->
            realm.transact {
                val realmProf = realm.createOrUpdateProfessor(professor)

                val realmComp = realm.createOrUpdateComparison(comparison)

                // Same add-and-rename rule as compareProfessor, but it applies to the comparison
                // passed in rather than the current one.
                if (!realmComp.professors.contains(realmProf)) {

                    val shouldChangeName: Boolean = realmComp.isNameGenerated()

                    realmComp.professors.add(realmProf)

                    if (shouldChangeName) realmComp.updateName()
                }

                realmComp
            }.toComparison()
        }

        return realmComparison

    }


    override fun removeProfessorFromComparison(professor: Professor, comparison: Comparison): Comparison {

        return getRealm().use { realm ->
            realm.transact {
                val realmComp = realm.createOrUpdateComparison(comparison)

                // The professor is found by id within this comparison only. If it is absent,
                // nothing is removed and the upserted comparison is returned unchanged.
                val realmProf: RealmProfessor? = realmComp.professors.firstOrNull { it.id == professor.id }

                if (realmProf != null) {

                    val shouldChangeName: Boolean = realmComp.isNameGenerated()

                    realmComp.professors.remove(realmProf)

                    // A generated name is rebuilt from the remaining professors. With the flag
                    // read before removal, a name that was generated before the removal is still
                    // updated.
                    if (shouldChangeName) realmComp.updateName()
                }

                realmComp.toComparison()
            }
        }
    }

    override val watchPersistedSavedProfessors: Observable<List<Professor>>
        get() {
            // Each RealmMe emission re-maps the entire saved list, so subscribers receive full
            // snapshots rather than changes.
            return meObservable.map { realmMe -> realmMe.savedProfessors }.map {
                it.map { it.toProfessor() }
            }
        }

    override val watchPersistedComparisons: Observable<List<Comparison>>
        get() {
            return meObservable.map { realmMe -> realmMe.savedComparisons }.map {
                // Comparisons are mapped with the same converter as currentComparison, giving both
                // streams the same domain shape.
                it.map(realmComparisonToComparison)
            }
        }

}
