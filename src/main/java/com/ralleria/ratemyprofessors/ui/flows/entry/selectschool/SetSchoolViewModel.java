/*
 * Contract the school screen needs: a stream saying whether back is shown, the view model for the
 * schools list, and a back action.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectschool;

import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;

import rx.Observable;

public interface SetSchoolViewModel {
    Observable<Boolean> showBack();
    SchoolsViewModel getSchoolsViewModel();
    void navigateBack();
}
