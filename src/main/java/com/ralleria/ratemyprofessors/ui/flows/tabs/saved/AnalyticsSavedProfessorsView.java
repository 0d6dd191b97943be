/*
 * Wraps a SavedProfessorsView so that calls still reach the wrapped view, and professor views,
 * ratings and title displays are also tracked through the Analytics base class. The channel and
 * page name are fixed at construction. They are also passed on to the ProfsView wrapper, so the
 * nested professors list reports under the same names.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.componenets.professors.AnalyticsProfsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public class AnalyticsSavedProfessorsView extends Analytics implements SavedProfessorsView {

    private final SavedProfessorsView view;

    public static SavedProfessorsView wrap(SavedProfessorsView view) {
        return new AnalyticsSavedProfessorsView(view);
    }

    private AnalyticsSavedProfessorsView(SavedProfessorsView view) {
        super("Saved", "Saved_Professors");
        this.view = view;
    }

    @Override
    public void setProfessorsViewModel(ProfsPresenter profsPresenter, Observable<Integer> countModel) {
        view.setProfessorsViewModel(profsPresenter, countModel);
    }

    @Override
    public void displayProfessor(Professor professor) {
        view.displayProfessor(professor);
        // Tracking happens after delegation, so it is skipped if displaying throws.
        trackViewProf();
    }

    @Override
    public void rateProfessor(Professor professor) {
        view.rateProfessor(professor);
        // The professor is passed to the tracker, unlike trackViewProf, which takes no argument.
        trackRateProf(professor);
    }

    @Override
    public void showTitle() {
        view.showTitle();
        track();
    }

    @Override
    public ProfsView getProfsView() {
        // Builds a new wrapper on every call around whatever the inner view returns now, so
        // callers should not expect the same instance twice.
        return AnalyticsProfsView.wrap(getChannel(), getPageName(), view.getProfsView());
    }
}
