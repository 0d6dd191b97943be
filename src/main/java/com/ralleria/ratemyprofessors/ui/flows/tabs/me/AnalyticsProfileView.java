/*
 * Decorates a ProfileView for analytics: every call is forwarded to the wrapped view, and only
 * showTitle also records a page view, labelled Me and ME_Profile, after forwarding. The
 * constructor is private, so wrap is the way to build one, and callers then hold the wrapper typed
 * as a plain ProfileView.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import rx.Observable;

public class AnalyticsProfileView extends BaseAnalytics<ProfileView> implements ProfileView {

    public static ProfileView wrap(ProfileView view) {
        return new AnalyticsProfileView(view);
    }

    private AnalyticsProfileView(ProfileView view) {
        super("Me", "ME_Profile", view);
    }

    @Override public void showTitle() {
        getView().showTitle();
        // Tracking happens after delegation, so the wrapped view has shown its title before the
        // event is recorded.
        track();
    }

    /**
     * Display and setter calls pass straight through without tracking.
     */
    @Override public void showChangePasswordButton(boolean show) {
        getView().showChangePasswordButton(show);
    }

    @Override public void displayEditSchool() {
        getView().displayEditSchool();
    }

    @Override public void displayProfessorsFor(Department department, School school) {
        getView().displayProfessorsFor(department, school);
    }

    @Override public void displayEditGraduationYear() {
        getView().displayEditGraduationYear();
    }

    @Override public void displayEditDepartments() {
        getView().displayEditDepartments();
    }

    @Override public void displayChangePassword() {
        getView().displayChangePassword();
    }

    @Override public void setSchoolName(String schoolName) {
        getView().setSchoolName(schoolName);
    }

    @Override public void setGraduationYear(String graduationYear) {
        getView().setGraduationYear(graduationYear);
    }

    @Override public void setUsername(String username) {
        getView().setUsername(username);
    }

    @Override public void setDepartmentSelectionViewModel(DepartmentSelectionViewModel model) {
        getView().setDepartmentSelectionViewModel(model);
    }

    /**
     * The event streams are returned as-is from the wrapped view, so subscribers see the same
     * clicks and the wrapper adds no tracking to them.
     */
    @Override public Observable<Object> getEditSchoolEvents() {
        return getView().getEditSchoolEvents();
    }

    @Override public Observable<Object> getEditGraduationYearEvents() {
        return getView().getEditGraduationYearEvents();
    }

    @Override public Observable<Object> getEditDepartmentsEvents() {
        return getView().getEditDepartmentsEvents();
    }

    @Override public Observable<Object> getChangePasswordEvents() {
        return getView().getChangePasswordEvents();
    }

    @Override public Observable<Object> getLogoutEvents() {
        return getView().getLogoutEvents();
    }

}
