/*
 * Contract the professors-for-department page implements for its presenter. It supplies the filter
 * stream and the list view, and it receives the built list presenter, loading and title updates,
 * and requests to display or rate a chosen professor.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import rx.Observable;

public interface ProfessorsForDepartmentView {

    String getDepartmentName();

    /**
     * Each emission triggers a new fetch and decides whether the school subtitle is shown.
     */
    Observable<ProfessorSearchFilters> getFiltersChanges();

    ProfsView getProfsView();

    void setProfessorsViewModel(ProfsPresenter vm);

    void hideLoading();

    void showTitle();

    void showSchoolSubtitle(boolean show);

    void displayProfessor(Professor professor);

    void rateProfessor(Professor professor);
}
