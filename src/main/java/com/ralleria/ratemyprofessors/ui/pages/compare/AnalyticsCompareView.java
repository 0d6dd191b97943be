/*
 * Wraps a CompareView, passes each call on to it, and adds analytics tracking to three of them.
 * Setting a new current comparison tracks an event, unless it is the same comparison, or an
 * unsaved comparison was replaced by one holding the same professors. Save clicks are tracked as
 * they are emitted. Rating a professor is tracked after the wrapped view has handled it.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.utilities.HasIds;
import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.List;

import rx.Observable;

public class AnalyticsCompareView extends Analytics implements CompareView {
    /**
     * Callers use wrap in place of the private constructor, and the result can stand anywhere a
     * CompareView is expected.
     */
    public static AnalyticsCompareView wrap(CompareView view) {
        return new AnalyticsCompareView(view);
    }

    // -----------------------------------------------------------------------------
    // Attributes

    private final CompareView view;

    // -----------------------------------------------------------------------------
    // Constructor

    private AnalyticsCompareView(CompareView view) {
        super("Comparison", "Comparison");
        this.view = view;
    }

    // -----------------------------------------------------------------------------
    // CompareView

    @Override public void setCurrentComparison(Comparison currentComparison) {
        // The old comparison is read before the update so the comparison being replaced is known.
        Comparison oldComparison = view.getCurrentComparison();
        view.setCurrentComparison(currentComparison);

        // Setting a comparison with the same id again is not tracked.
        if (HasIds.areSame(oldComparison, currentComparison)) {
            return;
        }

        // A missing comparison counts as having no professors, so the check below never sees a
        // null list.
        List<Professor> oldProfessors = oldComparison != null ? oldComparison.getProfessors() : Lists.empty();
        List<Professor> newProfessors = currentComparison != null ? currentComparison.getProfessors() : Lists.empty();
        // Example: an old unsaved comparison with professors {A, B} replaced by a different
        // comparison holding {A, B} returns without tracking. If the old one were saved, or the
        // new one held {A, C}, track() would run.
        if (oldComparison != null && !oldComparison.isSaved() && HasIds.haveSameItems(oldProfessors, newProfessors)) {
            return;
        }

        track();
    }

    @Override public Observable<Integer> getToggleSaveProfessorEvents() {
        return view.getToggleSaveProfessorEvents();
    }

    @Override public Observable<Integer> getRemoveProfessorEvents() {
        return view.getRemoveProfessorEvents();
    }

    @Override public Observable<Integer> getRateProfessorEvents() {
        return view.getRateProfessorEvents();
    }

    @Override public void setDataSource(RxDataSource<ComparePresenter.CardData> dataSource) {
        view.setDataSource(dataSource);
    }

    @Override public void notifyComparisonsDataSetChanged() {
        view.notifyComparisonsDataSetChanged();
    }

    @Override public void showFooter() {
        view.showFooter();
    }

    @Override public void hideFooter() {
        view.hideFooter();
    }

    @Override public Observable<None> getTrashClicks() {
        return view.getTrashClicks();
    }

    @Override public Observable<None> getSaveClicks() {
        // doOnNext tracks clicks only for subscribers of the returned observable, once for each
        // subscriber when several subscribe.
        return view.getSaveClicks()
            .doOnNext(none -> trackSaveComparison());
    }

    @Override public Observable<String> getSaveNameEvents() {
        return view.getSaveNameEvents();
    }

    @Override public boolean isCurrentComparison() {
        return view.isCurrentComparison();
    }

    @Override public Comparison getCurrentComparison() {
        return view.getCurrentComparison();
    }

    @Override public void removeCurrentComparison() {
        view.removeCurrentComparison();
    }

    @Override public boolean isNameBeingEdited() {
        return view.isNameBeingEdited();
    }

    @Override public void endEditingName() {
        view.endEditingName();
    }

    @Override public void showSaving() {
        view.showSaving();
    }

    @Override public void showSave() {
        view.showSave();
    }

    @Override public String getEditedName() {
        return view.getEditedName();
    }

    @Override public void rateProfessor(Professor professor) {
        // Tracking runs after the delegated call returns, so if that call throws, no event is
        // recorded.
        view.rateProfessor(professor);
        trackRateProf(professor);
    }
}
