/*
 * Wraps a classes-page view so that showing its title also records an analytics page view under
 * "Professor", with a page name built from the professor and "Classes". Instances come only from
 * wrap.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;

public class AnalyticsProfessorDetailsClassesView
        extends BaseAnalytics<ProfessorDetailsClassesView>
        implements ProfessorDetailsClassesView {

    public static ProfessorDetailsClassesView wrap(ProfessorDetailsClassesView view, Professor professor) {
        return new AnalyticsProfessorDetailsClassesView(view, professor);
    }

    private AnalyticsProfessorDetailsClassesView(ProfessorDetailsClassesView view, Professor professor) {
        super("Professor", generateProfessorPageName(professor, "Classes"), view);
    }

    @Override
    public void showTitle() {
        getView().showTitle();
        // Tracking runs after the wrapped view returns, so an exception there skips the event.
        track();
    }
}
