/*
 * Contract the saved-professors presenter drives: it reads the professors view, installs a
 * presenter with a count stream, shows the tab title, and passes a professor on to be displayed or
 * rated.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public interface SavedProfessorsView {
    void setProfessorsViewModel(ProfsPresenter professorsViewModel, Observable<Integer> count);

    ProfsView getProfsView();

    void showTitle();

    void displayProfessor(Professor p);

    void rateProfessor(Professor p);
}
