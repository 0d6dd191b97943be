/*
 * Defines the contract between ProfilePresenter and its screen. It covers the click streams the
 * presenter subscribes to, the display calls that open other pages, and the setters that push text
 * and the department model onto the screen.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import rx.Observable;

public interface ProfileView
{
    Observable<Object> getEditSchoolEvents();

    Observable<Object> getEditGraduationYearEvents();

    Observable<Object> getEditDepartmentsEvents();

    Observable<Object> getChangePasswordEvents();

    Observable<Object> getLogoutEvents();

    void showTitle();

    /**
     * The presenter passes true only when the registration type is EMAIL.
     */
    void showChangePasswordButton(boolean show);

    void displayProfessorsFor(Department department, School school);
    void displayEditSchool();
    void displayEditGraduationYear();
    void displayEditDepartments();
    void displayChangePassword();

    void setSchoolName(String name);
    void setGraduationYear(String gradYear);
    void setUsername(String username);

    void setDepartmentSelectionViewModel(DepartmentSelectionViewModel model);
}
