/*
 * Fills the eight @Inject fields of a SearchProfessorsController from Dagger providers. The
 * providers are stored once, through create() or the constructor, and injectMembers() calls get()
 * on each for every controller it injects, so a provider that builds new objects gives each
 * controller its own instance. Each static inject method writes one field directly and can be
 * called alone, which requires the target fields to stay non-private.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import android.support.design.widget.AppBarLayout;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

public final class SearchProfessorsController_MembersInjector
    implements MembersInjector<SearchProfessorsController> {
    /**
     * Providers are held rather than values, so nothing is resolved until injectMembers() runs.
     */
    private final Provider<AppBarLayout> appBarLayoutProvider;
    private final Provider<NavigationBar> navigationBarProvider;
    private final Provider<DisplayOverlay> displayOverlayProvider;
    private final Provider<DisplayWebViewController> displayWebViewControllerProvider;
    private final Provider<Action2<Controller, Professor>> displayProfessorProvider;
    private final Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider;
    private final Provider<Observable<List<Tag>>> tagsProvider;
    private final Provider<Action1<? super Professor>> rateProfessorProvider;

    /**
     * Arguments are stored without null checks; a null provider fails only when injectMembers()
     * calls get() on it.
     */
    public SearchProfessorsController_MembersInjector(
        Provider<AppBarLayout> appBarLayoutProvider,
        Provider<NavigationBar> navigationBarProvider,
        Provider<DisplayOverlay> displayOverlayProvider,
        Provider<DisplayWebViewController> displayWebViewControllerProvider,
        Provider<Action2<Controller, Professor>> displayProfessorProvider,
        Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
        Provider<Observable<List<Tag>>> tagsProvider,
        Provider<Action1<? super Professor>> rateProfessorProvider) {
        this.appBarLayoutProvider = appBarLayoutProvider;
        this.navigationBarProvider = navigationBarProvider;
        this.displayOverlayProvider = displayOverlayProvider;
        this.displayWebViewControllerProvider = displayWebViewControllerProvider;
        this.displayProfessorProvider = displayProfessorProvider;
        this.fetchAndWatchUserDepartmentsProvider = fetchAndWatchUserDepartmentsProvider;
        this.tagsProvider = tagsProvider;
        this.rateProfessorProvider = rateProfessorProvider;
    }

    /**
     * Equivalent to the constructor; every parameter has a distinct type, including the two
     * Observable lists, so passing them in the wrong order does not compile.
     */
    public static MembersInjector<SearchProfessorsController> create(
        Provider<AppBarLayout> appBarLayoutProvider,
        Provider<NavigationBar> navigationBarProvider,
        Provider<DisplayOverlay> displayOverlayProvider,
        Provider<DisplayWebViewController> displayWebViewControllerProvider,
        Provider<Action2<Controller, Professor>> displayProfessorProvider,
        Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
        Provider<Observable<List<Tag>>> tagsProvider,
        Provider<Action1<? super Professor>> rateProfessorProvider) {
        return new SearchProfessorsController_MembersInjector(
            appBarLayoutProvider,
            navigationBarProvider,
            displayOverlayProvider,
            displayWebViewControllerProvider,
            displayProfessorProvider,
            fetchAndWatchUserDepartmentsProvider,
            tagsProvider,
            rateProfessorProvider);
    }

    /**
     * Fields are set in a fixed order, app bar first and rate action last, each get() just before
     * its field is written, so an exception from one provider leaves every later field unset.
     */
    @Override
    public void injectMembers(SearchProfessorsController instance) {
        injectAppBarLayout(instance, appBarLayoutProvider.get());
        injectNavigationBar(instance, navigationBarProvider.get());
        injectDisplayOverlay(instance, displayOverlayProvider.get());
        injectDisplayWebViewController(instance, displayWebViewControllerProvider.get());
        injectDisplayProfessor(instance, displayProfessorProvider.get());
        injectFetchAndWatchUserDepartments(instance, fetchAndWatchUserDepartmentsProvider.get());
        injectTags(instance, tagsProvider.get());
        injectRateProfessor(instance, rateProfessorProvider.get());
    }

    /**
     * Writes the field directly, without touching any provider, so it can set one dependency on
     * its own.
     */
    public static void injectAppBarLayout(
        SearchProfessorsController instance, AppBarLayout appBarLayout) {
        instance.appBarLayout = appBarLayout;
    }

    public static void injectNavigationBar(
        SearchProfessorsController instance, NavigationBar navigationBar) {
        instance.navigationBar = navigationBar;
    }

    public static void injectDisplayOverlay(
        SearchProfessorsController instance, DisplayOverlay displayOverlay) {
        instance.displayOverlay = displayOverlay;
    }

    public static void injectDisplayWebViewController(
        SearchProfessorsController instance, DisplayWebViewController displayWebViewController) {
        instance.displayWebViewController = displayWebViewController;
    }

    public static void injectDisplayProfessor(
        SearchProfessorsController instance, Action2<Controller, Professor> displayProfessor) {
        instance.displayProfessor = displayProfessor;
    }

    /**
     * Stores the Observable itself rather than a result; the controller later passes it to
     * SearchFiltersController.with() for the overlay.
     */
    public static void injectFetchAndWatchUserDepartments(
        SearchProfessorsController instance,
        Observable<List<Department>> fetchAndWatchUserDepartments) {
        instance.fetchAndWatchUserDepartments = fetchAndWatchUserDepartments;
    }

    public static void injectTags(
        SearchProfessorsController instance, Observable<List<Tag>> tags) {
        instance.tags = tags;
    }

    /**
     * Action1<? super Professor> accepts an action over any supertype of Professor, matching the
     * controller field's declared type.
     */
    public static void injectRateProfessor(
        SearchProfessorsController instance, Action1<? super Professor> rateProfessor) {
        instance.rateProfessor = rateProfessor;
    }
}
