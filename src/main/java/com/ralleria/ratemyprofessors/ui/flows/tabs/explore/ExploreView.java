/*
 * Contract between ExplorePresenter and the Explore screen. The Observable getters expose user
 * input, and the void methods are the presenter's commands for showing data and navigating.
 * ExploreController implements it, with an analytics wrapper between the two.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.rx.None;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.List;

import rx.Observable;

public interface ExploreView {
    void showTitle();

    void resetSelectedTags();

    void setUserDepartments(List<Department> userDepartments);

    Observable<List<Tag>> getSelectedExploreTags();

    void displayProfessorsForTags(List<Tag> tags);

    Observable<Department> getDepartmentClicks();

    /**
     * Emits a value-less signal for each all-departments click.
     */
    Observable<None> getAllDepartmentsClicks();

    void displayProfessorsForDepartment(Department department);

    void displayAllDepartments();

    Observable<Professor> getProfessorClicks();

    void displayProfessor(Professor professor);

    Observable<Professor> getRateProfessorClicks();

    void rateProfessor(Professor professor);
}
