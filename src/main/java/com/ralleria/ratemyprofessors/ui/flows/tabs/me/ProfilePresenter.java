/*
 * Feeds the profile screen from the current user, graduation year, department model and
 * registration type, and turns the view's click streams into navigation and logout. All wiring
 * happens in onAttach. Each chain is composed with bindToLifecycle() and subscribed to the same
 * logErrors observer, so an error is reported there and ends only that chain. Every source stream
 * comes from the Injector passed at construction.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxFilters;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.GraduationYear;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;

import rx.Completable;
import rx.Observable;
import rx.Observer;

public class ProfilePresenter
    extends AbstractPresenter<ProfileView>
    implements PagePresenter
{

    private final Logout logoutInteractor;
    private final Observable<User> userObservable;
    private final AlertPresenter alertPresenter;

    private final Observable<String> gradYearObservable;
    private final DepartmentSelectionViewModel userDepartmentsSelectionViewModel;
    private final Observable<RegisterType> registerTypeObservable;

    public ProfilePresenter(ProfileView view, Injector injector)
    {
        super(view);
        logoutInteractor = injector.getLogoutInteractor();
        // replay(1).refCount() lets the school, username and department-click chains share one
        // subscription to the current user. A chain that subscribes later still receives the
        // latest user at once. When every subscriber has left, the upstream is unsubscribed and
        // the cached user is dropped.
        userObservable = injector.getCurrentUser()
                                 .replay(1)
                                 .refCount();
        alertPresenter = injector.getAlertPresenter();
        gradYearObservable = injector.getGradYearObservable();
        userDepartmentsSelectionViewModel = injector.getUserDepartmentsSelectionViewModel();
        registerTypeObservable = injector.getRegisterTypeObservable();
    }

    private Observable<School> getSchool()
    {
        // Users without a school are filtered out. The school name on screen therefore keeps its
        // last text, and department clicks wait until a school exists.
        return userObservable.map(User::getSchool)
                             .filter(RxFilters.notNull());
    }

    private Observable<String> getSchoolName()
    {
        return getSchool().map(School::getName);
    }

    private Observable<String> getGraduationYear()
    {
        return gradYearObservable;
    }

    private Observable<String> getUsername()
    {
        return userObservable.map(User::getUsername);
    }

    public AlertPresenter getAlertPresenter()
    {
        return alertPresenter;
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        ProfileView view = getView();
        Observer<Object> logErrors = getLogErrors();

        view.getEditSchoolEvents()
            .compose(bindToLifecycle())
            .doOnNext(o -> view.displayEditSchool())
            .subscribe(logErrors);

        getSchoolName().compose(bindToLifecycle())
                       .doOnNext(view::setSchoolName)
                       .subscribe(logErrors);

        getGraduationYear().compose(bindToLifecycle())
                           .doOnNext(view::setGraduationYear)
                           .subscribe(logErrors);

        // The model is handed to the view before its row clicks are subscribed to.
        view.setDepartmentSelectionViewModel(userDepartmentsSelectionViewModel);
        // withLatestFrom pairs each row click with the last school seen. Clicks that arrive before
        // any school has been emitted are dropped. The combiner runs only for its side effect and
        // returns None.INSTANCE.
        userDepartmentsSelectionViewModel.getDepartmentRowClicks()
                                         .compose(bindToLifecycle())
                                         .withLatestFrom(getSchool(),
                                                         (department, school) ->
                                                         {
                                                             view.displayProfessorsFor(department,
                                                                                       school);
                                                             return None.INSTANCE;
                                                         }
                                         )
                                         .subscribe(logErrors);

        view.getEditGraduationYearEvents()
            .compose(bindToLifecycle())
            .doOnNext(o -> view.displayEditGraduationYear())
            .subscribe(logErrors);

        getUsername().compose(bindToLifecycle())
                     .doOnNext(view::setUsername)
                     .subscribe(logErrors);

        view.getEditDepartmentsEvents()
            .compose(bindToLifecycle())
            .doOnNext(o -> view.displayEditDepartments())
            .subscribe(logErrors);

        view.getChangePasswordEvents()
            .compose(bindToLifecycle())
            .doOnNext(o -> view.displayChangePassword())
            .subscribe(logErrors);

        // The logout Completable, converted to an observable, emits no items, only completion or
        // an error. flatMap starts one logout per click.
        view.getLogoutEvents()
            .compose(bindToLifecycle())
            .flatMap(o -> logoutInteractor.call().toObservable())
            .subscribe(logErrors);

        // startWith(UNKNOWN) answers the view at once. UNKNOWN is not EMAIL, so the password
        // button stays hidden until an EMAIL type arrives. Null types are dropped, which leaves
        // the last choice in place.
        registerTypeObservable.compose(bindToLifecycle())
                              .startWith(RegisterType.UNKNOWN)
                              .filter(type -> type != null)
                              .doOnNext(type -> {
                                  view.showChangePasswordButton(RegisterType.EMAIL.equals(type));
                              })
                              .subscribe(logErrors);
    }

    @Override public void onSelected()
    {
        getView().showTitle();
    }

    /**
     * Everything the presenter needs from outside. ProfileController passes its TabsComp here, so
     * that component has to provide each of these.
     */
    public interface Injector
    {
        @CurrentUser Observable<User> getCurrentUser();
        AlertPresenter getAlertPresenter();
        Logout getLogoutInteractor();
        @UserDepartments DepartmentSelectionViewModel getUserDepartmentsSelectionViewModel();
        @GraduationYear Observable<String> getGradYearObservable();
        Observable<RegisterType> getRegisterTypeObservable();
    }
}
