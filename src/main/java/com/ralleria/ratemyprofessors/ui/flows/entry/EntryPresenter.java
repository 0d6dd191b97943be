/*
 * Coordinates the entry flow's screens (welcome, login, school and department selection, sign-up)
 * by reacting to callbacks from their presenters and telling EntryView which screen to show next.
 * Choices made along the way are kept in RxValueCache fields for school, standing, tags and user,
 * plus the departments list, and are read together when a sign-in interactor runs. The persisted
 * user stream decides the first page and whether the welcome buttons and back are shown. Every
 * login path shows the hud, runs an interactor, hides the hud on its result and passes that result
 * to onUserResult, which finishes the flow or asks for a school.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.mvp.IllegalStates;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.infrastructure.rx.RxValueCache;
import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.interactors.LoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor4;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolViewModel;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomePresenter;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class EntryPresenter implements   WelcomePresenter.CompletionListener
                                              , SetSchoolViewModel
                                              , SelectDepartmentPresenter.CompletionListener
                                              , GatekeeperPresenter.CompletionListener {

    //region Fields
    /** selected school */
    private final RxValueCache<School> schoolValue = RxValueCache.create(null);
    /**
     * Replaced, not mutated, by onDepartmentsSelected; it starts empty, so a sign-in before
     * departments are chosen passes an empty list.
     */
    private List<Department> departments = Lists.empty();
    /**
     * Starts null; it is exposed through getStudentStandingRxValue, and this class reads it only
     * in loginWithInteractor.
     */
    private final RxValueCache<StudentStanding> studentStandingRxValueCache = RxValueCache.create(null);
    private final RxValueCache<List<Tag>> studentTagsValue = RxValueCache.create(Collections.emptyList());
    /**
     * Current user, fed first by the persisted user stream and then by successful results in
     * onUserResult; null means nobody is signed in.
     */
    private final RxValueCache<User> userValue = RxValueCache.create(null);

    private final EntryView view;

    private final Hud hud;
    private final AlertPresenter alertPresenter;

    private final LoginInteractor loginInteractor;
    private final RegisterInteractor registerInteractor;

    private final FacebookLoginInteractor fbLogin;
    private final GoogleLoginInteractor googleLogin;

    private final Observable<User> persistedUserObservable;

    private final UpdateSchool updateSchool;

    private final SchoolsViewModel schoolsViewModel;

    private final Observable<Page> initialPageObservable;
    //endregion

    //region Constructor
    public EntryPresenter(final EntryView view, Hud hud,
                          AlertPresenter alertPresenter,
                          LoginInteractor loginInteractor,
                          RegisterInteractor registerInteractor,
                          FacebookLoginInteractor fbLogin,
                          GoogleLoginInteractor googleLogin,
                          Observable<User> persistedUserObservable,
                          UpdateSchool updateSchool,
                          SchoolsViewModel schoolsViewModel) {
        this.view = view;
        this.hud = hud;
        this.alertPresenter = alertPresenter;
        this.loginInteractor = loginInteractor;
        this.registerInteractor = registerInteractor;
        this.fbLogin = fbLogin;
        this.googleLogin = googleLogin;

        // replay(1).refCount() shares one upstream subscription among the subscriber below,
        // initialPageObservable and the streams showButtonsObservable builds, and hands the latest
        // user to late subscribers.
        this.persistedUserObservable = persistedUserObservable.replay(1).refCount();

        this.updateSchool = updateSchool;
        this.schoolsViewModel = schoolsViewModel;

        // This subscription is never released, so refCount keeps the upstream connected for the
        // presenter's whole life.
        this.persistedUserObservable.subscribe(userValue.asAction());

        // Only the first persisted user counts: no user gives WELCOME, a user whose getSchool() is
        // null gives SELECT_SCHOOL, and any other user gives TABS.
        this.initialPageObservable = this.persistedUserObservable.take(1).map(user -> {
            if (user == null)
                return Page.WELCOME;
            if (user.getSchool() == null)
                return Page.SELECT_SCHOOL;
            return Page.TABS;
        });

        // School choices from the shared schools list arrive here and are handled by
        // onSchoolSelected.
        schoolsViewModel.selectedSchools().subscribe(this::onSchoolSelected);
    }
    //endregion

    //region Methods
    public RxValue<School> getSchoolValue() {
        return schoolValue;
    }
    public RxValue<StudentStanding> getStudentStandingRxValue() {
        return studentStandingRxValueCache;
    }
    public RxValue<List<Tag>> getStudentTagsRxValue() {
        return studentTagsValue;
    }
    public Observable<Page> getInitialPageObservable() {
        return initialPageObservable;
    }
    //endregion

    @Override
    public void onBackSelected() {
        if (isNoView()) return;
        view.back();
    }

    @Override
    public void displayForgotPassword() {
        view.displayForgotPassword();
    }

    @Override
    public Observable<Boolean> showButtonsObservable() {
        // Buttons show only while the persisted user is null; unlike showBack, this ignores users
        // who sign in during this flow.
        return persistedUserObservable.map(user -> user == null);
    }

    @Override
    public void onLoginSelected() {
        Timber.d("onLoginSelected");
        if (isNoView()) return;
        view.displayLogin();
    }

    @Override
    public void onGetStartedSelected() {
        Timber.d("onGetStartedSelected");
        if (isNoView()) return;
        view.displaySelectSchool();
    }

    @Override
    public Observable<Boolean> showBack() {
        // Reads userValue, so a login inside this flow also hides back.
        return userValue.asObservable().map(user -> user == null);
    }

    //region SetSchoolViewModel
    @Override
    public SchoolsViewModel getSchoolsViewModel() {
        return schoolsViewModel;
    }

    @Override
    public void navigateBack() {
        onBackSelected();
    }
    //endregion

    //region Private Methods
    private void onSchoolSelected(School school) {
        // Stored first so that a later sign-up or login reads this school in loginWithInteractor.
        schoolValue.set(school);
        final User user = userValue.get();
        // No user yet means a new sign-up, which continues to department selection; an existing
        // user instead gets the school saved to the account.
        if (user == null) {
            view.displaySelectDepartment();
        } else {
            Timber.d("onSchoolSelected: updating the user");
            hud.show();
            // The hud hides on the first emitted result; the result is mapped before onUserResult
            // sees it and is then handed to alertPresenter as a raw Observer.
            updateSchool.call(school)
                    .doOnNext(hud.getHideAction())
                    .map(InteractorResult.successMapper())
                    .doOnNext(this::onUserResult)
                    .subscribe((Observer) alertPresenter);
        }
    }
    //endregion

    //region SelectDepartmentPresenter.CompletionListener
    @Override
    public void onDepartmentsSelected(List<Department> departments) {
        Timber.d("onDepartmentsSelected: departments = %s", departments);
        // Kept for loginWithInteractor, which passes it to whichever interactor runs next.
        this.departments = Lists.copyOf(departments);
        if (isNoView()) return;
        view.displaySignUp();
    }
    //endregion

    //region GatekeeperPresenter.CompletionListener
    @Override
    public void loginWithGoogle() {
        loginWithInteractor(googleLogin);
    }

    @Override
    public void loginWithFB() {
        loginWithInteractor(fbLogin);
    }

    @Override
    public void register(String username, String password) {
        // Adapts registerInteractor to the Interactor4 shape so registration shares the hud, alert
        // and navigation handling; the credentials are captured here and the collected school,
        // standing, tags and departments are added at call time.
        loginWithInteractor((school, standing, tags, departments) ->
                registerInteractor.execute(username, password, school, standing, tags, departments));
    }

    @Override
    public void login(String username, String password) {
        Timber.d("login: username = %s", username);
        hud.show();
        // Unlike the other sign-in paths, this one sends only the credentials, not the choices
        // collected in the flow.
        loginInteractor.call(username, password)
                .doOnNext(hud.getHideAction())
                .doOnNext(this::onUserResult)
                .subscribe(alertPresenter.asObserver());
    }
    //endregion

    //region Methods
    void onUserResult(InteractorResult<? extends User> result) {
        Timber.d("result = %s", result);
        final User value = result.getSuccess();
        // Failures and empty successes change nothing here, and showing any error is left to
        // alertPresenter on the same stream. A user with a school ends the flow; a user without
        // one is sent to pick a school.
        if (result.isSuccess() && value != null) {
            userValue.set(value);
            if (value.getSchool() != null) {
                view.finishEntryFlow();
            } else {
                view.displaySelectSchool();
            }
        }
    }

    private void loginWithInteractor(Interactor4<School, StudentStanding, List<Tag>, List<Department>, User> interactor) {
        // Takes a snapshot of the collected values at call time, so later changes do not reach a
        // call already started. Values not yet chosen go in as their initial cache values, for
        // example a null standing or an empty tag list.
        final School school = schoolValue.get();
        final StudentStanding standing = studentStandingRxValueCache.get();
        final List<Department> departments = this.departments;
        final List<Tag> tags = studentTagsValue.get();

        hud.show();
        // Order matters: the hud hides, then alertPresenter sees the result, then onUserResult
        // navigates; stream errors only reach RxLogs.errors.
        interactor.call(school, standing, tags, departments)
                .doOnNext(hud.getHideAction())
                .doOnNext(alertPresenter)
                .doOnNext(this::onUserResult)
                .subscribe(RxLogs.errors(this));
    }

    private boolean isNoView() {
        // Reports the missing view through IllegalStates.noView and returns true so the caller can
        // return without touching the view.
        if (view == null) {
            IllegalStates.noView(EntryView.class);
            return true;
        }
        return false;
    }
    //endregion

    public enum Page {
        /**
         * Which screen the flow opens on, as chosen by initialPageObservable.
         */
        WELCOME,
        SELECT_SCHOOL,
        TABS
    }

}
