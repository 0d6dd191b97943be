/*
 * Turns school picks from the shared schools view model into a flag saying whether the user's
 * school changed. It compares each pick with the current school, and it only calls UpdateSchool,
 * with the hud shown, when the two differ.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxMappers;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;

import rx.Observable;

public class SelectSchoolViewModel {

    private final Hud hud;
    private final UpdateSchool updateSchool;
    private final SchoolsViewModel schoolsViewModel;
    private final AlertPresenter alertPresenter;
    private final Observable<School> currentSchool;

    public SelectSchoolViewModel(Hud hud,
                                 UpdateSchool updateSchool,
                                 SchoolsViewModel schoolsViewModel,
                                 AlertPresenter alertPresenter,
                                 Observable<School> currentSchool) {
        this.hud = hud;
        this.updateSchool = updateSchool;
        this.schoolsViewModel = schoolsViewModel;
        this.alertPresenter = alertPresenter;
        this.currentSchool = currentSchool;
    }

    public SchoolsViewModel getSchoolsViewModel() {
        return schoolsViewModel;
    }

    /**
     * Because this uses flatMap, overlapping picks each run their own update. For example, picking
     * the current school emits false with no update, and picking another school shows the hud,
     * runs updateSchool, and emits true per value it returns.
     */
    public Observable<Boolean> isSchoolUpdated() {
        return schoolsViewModel.selectedSchools()
          .flatMap(school -> {
              // take(1) reads the current school once per pick, so each inner stream can complete.
              return currentSchool.take(1)
                .flatMap(current -> {
                    if (school.getId().equals(current.getId())) {
                        return Observable.just(false);
                    } else {
                        // The hud is hidden when the update emits a value or fails.
                        hud.show();
                        return updateSchool.call(school)
                          .doOnNext(hud.getHideAction())
                          .doOnError(hud.getHideAction())
                          .map(RxMappers.toConstant(true));
                    }
                });
          });
    }

    public AlertPresenter getAlertPresenter() {
        return alertPresenter;
    }

}
