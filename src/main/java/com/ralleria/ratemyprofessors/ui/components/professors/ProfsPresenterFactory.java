/*
 * Activity-scoped builder of ProfsPresenters: it holds the dependencies shared across the screens
 * of one activity, namely the saved and compared professor streams, the save, compare and share
 * interactors and the compare-button counter. Each call then adds the per-screen view, professor
 * stream and peek interactor. Every presenter it builds gets the same stream and interactor
 * instances held here, so saved and compared state is shared between lists.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.domain.interactors.Compare;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.Persisted;
import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

@ActivityScope
public class ProfsPresenterFactory {

    private final Action1<? super Professor> rateProfAction;
    private final Observable<List<Professor>> professorsBeingCompared;
    private final IncrementCompareButtonShownCount incrementCompareButtonShownCount;
    private ShareProfessor shareProfessor;
    private final CompareProfessor compareProfessor;
    private final ToggleSaveProfessor toggleSaveProfessor;
    private final Observable<List<Professor>> savedProfessors;

    @Inject
    public ProfsPresenterFactory(@RateProfessor final Action1<? super Professor> rateProfAction,
                                 final ShareProfessor shareProfessor,
                                 final CompareProfessor compareProfessor,
                                 @Compare final Observable<List<Professor>> professorsBeingCompared,
                                 final ToggleSaveProfessor toggleSaveProfessor,
                                 @Persisted final Observable<List<Professor>> savedProfessors,
                                 final IncrementCompareButtonShownCount incrementCompareButtonShownCount) {
        this.rateProfAction = rateProfAction;
        this.shareProfessor = shareProfessor;
        this.compareProfessor = compareProfessor;
        this.professorsBeingCompared = professorsBeingCompared;
        this.toggleSaveProfessor = toggleSaveProfessor;
        this.savedProfessors = savedProfessors;
        this.incrementCompareButtonShownCount = incrementCompareButtonShownCount;
    }

    /**
     * Same as create with RowStyle.SINGLE.
     */
    public ProfsPresenter singleRow(final ProfsView view,
                                    final Observable<List<Professor>> professors,
                                    final PeekProfessor peekProfessor) {
        return create(view, professors, peekProfessor, ProfsPresenter.RowStyle.SINGLE);
    }

    /**
     * Same as create with RowStyle.DOUBLE.
     */
    public ProfsPresenter doubleRow(final ProfsView view,
                                    final Observable<List<Professor>> professors,
                                    final PeekProfessor peekProfessor) {
        return create(view, professors, peekProfessor, ProfsPresenter.RowStyle.DOUBLE);
    }

    /**
     * Makes a new presenter on every call; the saved list goes before the per-screen professors,
     * matching the order of the ProfsPresenter constructor parameters.
     */
    public ProfsPresenter create(final ProfsView view,
                                 final Observable<List<Professor>> professors,
                                 final PeekProfessor peekProfessor,
                                 final ProfsPresenter.RowStyle style ) {
        return new ProfsPresenter(
                view, style,
                savedProfessors,
                professors,
                peekProfessor,
                shareProfessor,
                compareProfessor,
                professorsBeingCompared,
                toggleSaveProfessor,
                incrementCompareButtonShownCount);
    }
}
