/*
 * Shows every department of the current user's school and opens the professor list for a
 * department when its row is tapped. Fields are filled through the tabs component in inject(), and
 * the selection view is bound to its view model once views exist. Each onAttach sets the back
 * button and title, then starts two lifecycle-bound subscriptions that share one school stream.
 * One puts the school name in the subtitle, and the other turns row clicks into a new controller
 * that is handed to displayController.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxLogs;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.departments.AllDepartments;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

public class AllDepartmentsController extends BaseController {

    @BindView(R.id.departmentSelectionView) DepartmentSelectionView departmentSelectionView;

    @Inject NavigationBar navBar;
    /**
     * Called with this controller and the controller to show next, so that the shared navigation
     * code decides how the new screen is presented.
     */
    @Inject Action2<Controller, Controller> displayController;
    @CurrentUser @Inject Observable<User> user;
    @AllDepartments @Inject DepartmentSelectionViewModel depSelViewModel;

    public AllDepartmentsController() {}

    @Override public void inject() {
        Deps.with(this, TabsComp.class).inject(this);
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        // Runs after the views are bound, so departmentSelectionView is already non-null when the
        // view model is attached to it.
        departmentSelectionView.bindTo(depSelViewModel);
    }

    @Override protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // show back button & title
        navBar.showBackForController(this)
            .setTitle(R.string.all_departments);

        // replay(1).refCount() lets the subtitle chain and the click chain share one upstream
        // subscription to the user stream. A late subscriber still gets the last school. Because
        // withLatestFrom emits nothing until school has produced a value, row clicks made before
        // the first user emission are dropped. Null schools are filtered out only for the
        // subtitle.
        Observable<School> school = user.map(User::getSchool)
            .replay(1)
            .refCount();

        // set school as subtitle
        school.compose(bindToLifecycle())
            .filter(RxFilters.notNull())
            .map(School::getName)
            .doOnNext(navBar::setSubtitle)
            .subscribe(RxLogs.errors(this));

        // show professors
        depSelViewModel.getDepartmentRowClicks()
            .compose(bindToLifecycle())
            .withLatestFrom(school, (department, userSchool) -> ProfessorsForDepartmentController.with(userSchool, department))
            .doOnNext(depProfsController -> displayController.call(this, depProfsController))
            .subscribe(RxLogs.errors(this));
    }

    @Override public int getLayoutRes() {
        return R.layout.layout_all_departments;
    }
}
