/*
 * Asks the view to show its title each time the page is selected; with the analytics-wrapped view
 * this also records a page view.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;

public class ProfessorDetailsClassesPresenter
        extends AbstractPresenter<ProfessorDetailsClassesView>
        implements PagePresenter {

    public ProfessorDetailsClassesPresenter(ProfessorDetailsClassesView view) {
        super(view);
    }

    @Override public void onSelected() {
        getView().showTitle();
    }

}
