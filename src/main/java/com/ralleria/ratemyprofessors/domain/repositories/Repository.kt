/*
 * Declares the domain layer's data contract. It exposes observable streams for the current user,
 * saved professors, all comparisons and the current comparison, together with direct calls and
 * RxJava function objects that read or change them.
 */
package com.ralleria.ratemyprofessors.domain.repositories

import com.ralleria.ratemyprofessors.domain.models.Comparison
import com.ralleria.ratemyprofessors.domain.models.Professor
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull
import com.ralleria.ratemyprofessors.domain.models.User
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

interface Repository {
    val currentUser: Observable<User?>

    fun updateCurrentUser(user: User)
    fun deleteCurrentUser()

    val watchPersistedSavedProfessors: Observable<List<Professor>>
    val watchPersistedComparisons: Observable<List<Comparison>>
    fun isProfessorPersistedToUser(prof: Professor): Boolean
    /**
     * These members are typed as Action1, Func1 or Func2 rather than as methods, so callers can
     * pass them straight into RxJava operators or subscribe calls.
     */
    val updatePersistedSavedProfessors: Action1<List<ProfessorFull>>
    val createOrUpdatePersistedProfessor: Action1<Professor>

    val compareProfessor: Action1<Professor>
    val currentComparison: Observable<Comparison?>
    fun getOrCreateCurrentComparison(): Comparison
    fun addProfessorToComparison(professor: Professor, comparison: Comparison): Comparison
    fun removeProfessorFromComparison(professor: Professor, comparison: Comparison): Comparison
    val updateComparisonName: Func2<String, Comparison, Comparison>
    /**
     * The result is a nullable ProfessorFull, so callers must handle a null result for an id.
     */
    val fetchProfessorForId: Func1<String, ProfessorFull?>
}
