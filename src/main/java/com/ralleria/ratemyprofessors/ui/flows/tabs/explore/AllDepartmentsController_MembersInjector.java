/*
 * Fills the four @Inject fields of AllDepartmentsController from providers held by this instance.
 * Nothing is resolved at construction. Each injectMembers call asks every provider for a value
 * with get(), so whether two controllers share an instance depends on how each provider is scoped.
 * The static inject methods write the fields directly, which only works because those fields are
 * not private.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action2;

public final class AllDepartmentsController_MembersInjector implements MembersInjector<AllDepartmentsController> {
  private final Provider<NavigationBar> navBarProvider;

  private final Provider<Action2<Controller, Controller>> displayControllerProvider;

  private final Provider<Observable<User>> userProvider;

  private final Provider<DepartmentSelectionViewModel> depSelViewModelProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public AllDepartmentsController_MembersInjector(Provider<NavigationBar> navBarProvider,
      Provider<Action2<Controller, Controller>> displayControllerProvider,
      Provider<Observable<User>> userProvider,
      Provider<DepartmentSelectionViewModel> depSelViewModelProvider) {
    this.navBarProvider = navBarProvider;
    this.displayControllerProvider = displayControllerProvider;
    this.userProvider = userProvider;
    this.depSelViewModelProvider = depSelViewModelProvider;
  }

  /**
   * Static factory with exactly the same effect as the constructor, taking the providers in the
   * same order.
   */
  public static MembersInjector<AllDepartmentsController> create(Provider<NavigationBar> navBarProvider,
      Provider<Action2<Controller, Controller>> displayControllerProvider,
      Provider<Observable<User>> userProvider,
      Provider<DepartmentSelectionViewModel> depSelViewModelProvider) {
    return new AllDepartmentsController_MembersInjector(navBarProvider, displayControllerProvider, userProvider, depSelViewModelProvider);
  }

  /**
   * Assigns navBar, displayController, user, then depSelViewModel, one get() per field on every
   * call. Nothing is null-checked, so a provider that yields null leaves that field null.
   */
  @Override
  public void injectMembers(AllDepartmentsController instance) {
    injectNavBar(instance, navBarProvider.get());
    injectDisplayController(instance, displayControllerProvider.get());
    injectUser(instance, userProvider.get());
    injectDepSelViewModel(instance, depSelViewModelProvider.get());
  }

  /**
   * The static setters work without an injector instance, so a single field can be set on its own,
   * for example in a test.
   */
  public static void injectNavBar(AllDepartmentsController instance, NavigationBar navBar) {
    instance.navBar = navBar;
  }

  public static void injectDisplayController(AllDepartmentsController instance, Action2<Controller, Controller> displayController) {
    instance.displayController = displayController;
  }

  public static void injectUser(AllDepartmentsController instance, Observable<User> user) {
    instance.user = user;
  }

  public static void injectDepSelViewModel(AllDepartmentsController instance, DepartmentSelectionViewModel depSelViewModel) {
    instance.depSelViewModel = depSelViewModel;
  }
}
