/*
 * Supplies the object graph for the tabs screen, built from one TabsActivity and its root view
 * group. Methods marked @ActivityScope yield one instance per component, so the two RxMutableValue
 * holders act as shared state: one holds the professor being viewed and one the professor being
 * rated. Each holder is written through one binding and read through two observables, one of which
 * drops the first item. Unscoped view model methods build a new model on every injection. Recent
 * searches live in the default Realm, which is opened and closed per action or per subscription.
 * Logout chains repository, settings, Google and app cleanup in a fixed order.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.calnorix.infrastructure.rx.RxValueCache;
import com.calnorix.widgets.HudFactory;
import com.ralleria.ratemyprofessors.App;
import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.domain.interactors.AnalyticsModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.interactors.SaveRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.GraduationYear;
import com.ralleria.ratemyprofessors.domain.values.ProfToRateObservable;
import com.ralleria.ratemyprofessors.domain.values.ProfToRateObservableCached;
import com.ralleria.ratemyprofessors.domain.values.ProfToViewObservable;
import com.ralleria.ratemyprofessors.domain.values.ProfToViewObservableCached;
import com.ralleria.ratemyprofessors.domain.values.ProfToViewValue;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.domain.values.RecentSearches;
import com.ralleria.ratemyprofessors.persistence.models.RealmRecentSearch;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.AlertView;
import com.ralleria.ratemyprofessors.ui.components.departments.AllDepartments;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;
import com.ralleria.ratemyprofessors.ui.pages.ProfileAllDepartmentsViewModel;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearViewModel;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolViewModel;

import dagger.Provides;

import io.realm.Realm;

import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.Completable;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

@dagger.Module
public class ActivityModule {

    /**
     * The activity serves as the AppCompatActivity and AlertView bindings, and as the context for
     * the share action's string lookup and intent launch.
     */
    private final TabsActivity tabsActivity;
    private final ViewGroup rootContainer;

    public ActivityModule(final TabsActivity tabsActivity, final ViewGroup rootContainer) {
        this.tabsActivity = tabsActivity;
        this.rootContainer = rootContainer;
    }

    /**
     * HudFactory builds a Hud over the root container; because it is scoped, every injection in
     * this activity shares that one hud.
     */
    @ActivityScope @Provides Hud loadingHud(final HudFactory factory) {
        return factory.call(rootContainer);
    }

    @ActivityScope @Provides AppCompatActivity appCompatActivity() {
        return tabsActivity;
    }

    /**
     * Returns the activity itself, which compiles only because TabsActivity implements AlertView,
     * so alerts are shown by the activity.
     */
    @ActivityScope @Provides AlertView alertView() {
        return tabsActivity;
    }

    // PROF TO VIEW //
    // A professor that is viewed by the user //
    @ActivityScope @ProfToViewValue @Provides RxMutableValue<Professor> selectedProfessorRxValue() {
        // The holder starts at null; being activity scoped, this single instance backs both
        // viewed-professor observables below and any code that sets the professor through
        // @ProfToViewValue.
        final RxMutableValue<Professor> rxValue = RxValueCache.create(null);
        return rxValue;
    }

    @ActivityScope @ProfToViewObservableCached @Provides
    Observable<Professor> selectedProfessorObservable(@ProfToViewValue final RxMutableValue<Professor> rxValue) {
        // Filters out nulls, so subscribers never receive the initial empty value or a cleared
        // selection.
        return rxValue.asObservable()
                .filter(RxFilters.notNull());
    }

    @ActivityScope @ProfToViewObservable @Provides
    Observable<Professor> profToViewObservable(@ProfToViewValue final RxMutableValue<Professor> rxValue) {
        // skip(1) discards the first item each subscriber receives, even a non-null one, before
        // nulls are filtered; the cached variant above keeps that first item.
        return rxValue.asObservable()
                .skip(1)
                .filter(RxFilters.notNull());
    }


    // PROF TO RATE //
    // A professor that will be rated by the user //
    @ActivityScope @RateProfessor @Provides RxMutableValue<Professor> professorRxMutableValue() {
        // A holder separate from the viewed professor, also starting at null; it is activity
        // scoped, so the action and both rate observables below share it.
        return RxValueCache.create(null);
    }

    @ActivityScope @RateProfessor @Provides Action1<? super Professor> rateProfessorAction(
            @RateProfessor final RxMutableValue<Professor> professorRxMutableValue){
        // Calling this action stores the professor in the shared holder, and from there it reaches
        // both @ProfToRate observables.
        return professorRxMutableValue.asAction();
    }

    /**
     * The type is fully qualified because the imported name RateProfessor already refers to the
     * qualifier annotation from domain.values. The interactor is taken from the analytics
     * interactors instead of being built here.
     */
    @ActivityScope @Provides com.ralleria.ratemyprofessors.domain.interactors.RateProfessor rateProfessorWithPageAction(
            final AnalyticsModelInteractors logRateProfessorFlow) {
        return logRateProfessorFlow.getRateProfessor();
    }

    @ActivityScope @ProfToRateObservableCached @Provides
    Observable<Professor> professorToRateObservableCached(@RateProfessor final RxMutableValue<Professor> professorRxValue) {
        // Same null filtering as for the viewed professor, so the holder's initial null never
        // reaches subscribers.
        return professorRxValue.asObservable()
                .filter(RxFilters.notNull());
    }

    @ActivityScope @ProfToRateObservable @Provides
    Observable<Professor> professorToRateObservable(@RateProfessor final RxMutableValue<Professor> professorRxValue) {
        // Drops the first item each subscriber receives and then filters nulls, the same as
        // profToViewObservable.
        return professorRxValue.asObservable()
                .skip(1)
                .filter(RxFilters.notNull());
    }


    // SHARE //
    @ActivityScope @Provides ShareProfessor shareProfessorAction() {
        // Each call sends an ACTION_SEND plain-text intent whose text is the share_url_template
        // string formatted with the professor's id, and starts it straight from the activity.
        return professor -> {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, tabsActivity.getString(R.string.share_url_template, professor.getId()))
                    .setType("text/plain");
            tabsActivity.startActivity(intent);
        };
    }

    // DEPARTMENTS MODELS //
    @ActivityScope @Provides Func1<Observable<List<Department>>, DepartmentSelectionViewModel> departmentSelectionViewModelFactory(
            @UserDepartments final Observable<List<Department>> userDepartmentsObservable,
            final ToggleSaveDepartment toggleSaveDepartment
    ) {
        // Returns a factory rather than a model: each call pairs the given departments stream with
        // the user's departments and the toggle interactor in a new DepartmentSelectionViewModel.
        return departmentsObservable -> new DepartmentSelectionViewModel(departmentsObservable,
                userDepartmentsObservable, toggleSaveDepartment);
    }

    /**
     * Not scoped, so each injection gets a new view model over all departments, with the user's
     * departments as its second stream.
     */
    @AllDepartments
    @Provides DepartmentSelectionViewModel allDepartmentsViewModel(
            @AllDepartments final Observable<List<Department>> allDepartmentsObservable,
            @UserDepartments final Observable<List<Department>> userDepartmentsObservable,
            final ToggleSaveDepartment toggleSaveDepartment
    ) {
        return new DepartmentSelectionViewModel(allDepartmentsObservable,
                userDepartmentsObservable, toggleSaveDepartment);
    }

    @UserDepartments
    @Provides DepartmentSelectionViewModel userDepartmentsViewModel(
            @UserDepartments Observable<List<Department>> userDepartmentsObservable,
            ToggleSaveDepartment toggleSaveDepartment
    ) {
        // The same user-departments observable fills both constructor slots, so the listed
        // departments and the second stream come from one source.
        return new DepartmentSelectionViewModel(userDepartmentsObservable,
                userDepartmentsObservable, toggleSaveDepartment);
    }

    /**
     * Gets the department factory above, so the profile page can build selection models from other
     * department streams in addition to the all-departments stream.
     */
    @Provides ProfileAllDepartmentsViewModel profileAllDepartmentsViewModel(
            @AllDepartments final Observable<List<Department>> allDepartmentsObservable,
            final Func1<Observable<List<Department>>, DepartmentSelectionViewModel> departmentSelectionViewModelFactory
    ) {
        return new ProfileAllDepartmentsViewModel(allDepartmentsObservable, departmentSelectionViewModelFactory);
    }


    // GRADUATION YEAR MODEL //
    @Provides SelectGraduationYearViewModel selectGraduationYearViewModel(
            @GraduationYear final Observable<String> graduationYearObservable,
            final UpdateGraduationYear updateGraduationYear
    ) {
        // Not scoped, so each injection creates a new model that reads the graduation year stream
        // and writes changes through UpdateGraduationYear.
        return new SelectGraduationYearViewModel(graduationYearObservable, updateGraduationYear);
    }


    // SCHOOL MODELS //
    @Provides SelectSchoolViewModel selectSchoolViewModel(
            final Hud hud,
            final SchoolsViewModel schoolsViewModel,
            final AlertPresenter alertPresenter,
            final UpdateSchool updateSchool,
            final @CurrentUser Observable<User> currentUserObservable
    ) {
        // The constructor order differs from the parameter list: hud, updateSchool,
        // schoolsViewModel, alertPresenter, and then a school stream made by mapping each emitted
        // User to getSchool.
        return new SelectSchoolViewModel(hud, updateSchool, schoolsViewModel, alertPresenter,
                currentUserObservable.map(User::getSchool));
    }

    // LOGOUT //
    @ActivityScope @Provides Logout logoutInteractor(
            final App app,
            final RxMutableValue<String> loginValue,
            final RxPersistentValue<RegisterType> registerTypeValue,
            final GoogleLoginManager googleLoginManager,
            final Settings settings,
            final Repository repository

    ) {
        // The returned Logout yields a Completable, but its first steps run eagerly: the current
        // user is deleted and the settings are reset as soon as the interactor is called, before
        // anything subscribes.
        return () -> {
            Timber.tag("LOGOUT").d("deleting user");
            repository.deleteCurrentUser();

            settings.resetAll();

            // onErrorComplete turns a failed Google logout into completion, so the local cleanup
            // chained below still runs when the Google sign-out fails.
            final Completable logoutGoogle = googleLoginManager.logout()
                    .toCompletable()
                    .onErrorComplete();

            // These steps run only on completion and in chain order: the login value is reset and
            // the register type deleted, and then the app releases the user component.
            return logoutGoogle.doOnCompleted(() -> {
                loginValue.set("");
                registerTypeValue.delete();
            }).doOnCompleted(app::releaseUserComp);
        };
    }

    /**
     * Returns the first stored search whose term field equals searchTerm, or null if there is
     * none. Both search actions call it with a Realm they opened and still own.
     */
    RealmRecentSearch firstSearchTermOrNull(Realm realm, String searchTerm){
        return realm.where(RealmRecentSearch.class)
                .equalTo("term", searchTerm)
                .findFirst();
    }

    // SEARCH //
    @ActivityScope @Provides SaveRecentSearchAction saveRecentSearchAction() {
        // Saves each term only once: if a record with that term already exists, nothing is
        // written. createObject's second argument is the primary key value, so the lookup has to
        // come first to keep a repeated term from being created twice.
        return (term) -> {
            Timber.tag("SaveRecentSearchAction").d("call() called with: " + "term = [" + term + "]");
            // Each call opens its own Realm instance and closes it at the end, so the action keeps
            // no Realm between calls.
            Realm realm = Realm.getDefaultInstance();
            RealmRecentSearch recentSearch = firstSearchTermOrNull(realm, term);
            if (recentSearch == null) {
                realm.executeTransaction(realm1 ->
                        realm1.createObject(RealmRecentSearch.class, term));
                Timber.tag("SaveRecentSearchAction").d("%s saved to realm", term);
            }
            realm.close();
        };
    }

    @ActivityScope @Provides DeleteRecentSearchAction deleteRecentSearchAction() {
        return (term) -> {
            Timber.tag("DeleteRecentSearchAction").d("call() called with: " + "term = [" + term + "]");
            Realm realm = Realm.getDefaultInstance();
            RealmRecentSearch recentSearch = firstSearchTermOrNull(realm, term);
            if (recentSearch != null) {
                // deleteFromRealm has to run inside a write transaction on the Realm that found
                // the object, and here that is the same instance.
                realm.executeTransaction(realm1 -> {
                    recentSearch.deleteFromRealm();
                    Timber.tag("DeleteRecentSearchAction").d("%s deleted from realm", term);
                });
            }
            realm.close();
        };
    }

    @ActivityScope @Provides @RecentSearches Observable<List<String>> recentSearchesObservable() {
        // Observable.using opens the default Realm on subscribe and closes it when the
        // subscription ends, so the live results stay valid for exactly that span.
        // findAll().asObservable() emits again whenever the results change, and each emission is
        // mapped to the terms alone; for example, records for math and physics become [math,
        // physics].
        return Observable.using(Realm::getDefaultInstance,
                realm -> realm.where(RealmRecentSearch.class)
                        .findAll().asObservable(),
                Realm::close)
                .map(realmRecentSearches -> CollectionsKt.map(realmRecentSearches, RealmRecentSearch::getTerm));
    }


    // COMPARE BUTTON //

    @ActivityScope @Provides IncrementCompareButtonShownCount incrementCompareButtonShownCount(
            final Settings settings) {
        // A method reference to Settings, so each call increments the stored compare-button count;
        // it is activity scoped, giving one instance per component.
        return settings::incrementCompareButtonShownCount;
    }

}
