/*
 * Contract between ProfessorsForTagsPresenter and its screen. The view supplies streams of tag
 * selections, filter-menu clicks and filter changes. The presenter skips the first value of the
 * tag and filter streams and reads the latest filters through withLatestFrom. In return the
 * presenter pushes filters, the tag list and the professors view model back to the view, and asks
 * it to navigate, rate or go back.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

public interface ProfessorsForTagsView {
    Observable<List<Tag>> getSelectedTags();

    Observable<?> getFilterMenuClicks();

    Observable<ProfessorSearchFilters> getFiltersChanges();

    void showTitle();

    void setTagsObservable(Observable<List<Tag>> tags);

    void setFilters(ProfessorSearchFilters filters);

    void displayProfessor(Professor professor);

    void rateProfessor(Professor professor);

    void setProfessorsViewModel(ProfsPresenter viewModel);

    void goBack();

    Hud getHud();

    /**
     * Sort and the department source may be null. The presenter passes the sort from the current
     * filters and the department list from its injector.
     */
    void showFilterDialog(@Nullable ProfessorSearchFilters.Sort sort,
                          @Nullable Observable<List<Department>> allDepartments,
                          List<Department> selectedDepartments,
                          Observable<List<Tag>> exploreTags,
                          List<Tag> selectedTags,
                          boolean anySchool);

    ProfsView getProfsView();
}
