/*
 * Implements Dagger's MembersInjector for ExploreController. It holds one Provider per injection
 * point, and injectMembers pulls a value from each and writes it straight into the controller's
 * package-private fields. The last step calls bindPresenter with the departments stream, so the
 * presenter is built only after every field has been assigned. The static inject methods fill one
 * point each, and create is a factory that does the same as the constructor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.User;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

public final class ExploreController_MembersInjector implements MembersInjector<ExploreController> {
  private final Provider<NavigationBar> navigationBarProvider;
  private final Provider<Observable<User>> userProvider;
  private final Provider<Action2<Controller, Controller>> displayControllerProvider;
  private final Provider<Action2<Controller, Professor>> displayProfessorProvider;
  private final Provider<Action1<? super Professor>> rateProfessorProvider;
  /**
   * Supplies the parameter of bindPresenter, not a field.
   */
  private final Provider<Observable<List<Department>>> userDepartmentsProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public ExploreController_MembersInjector(Provider<NavigationBar> navigationBarProvider, Provider<Observable<User>> userProvider, Provider<Action2<Controller, Controller>> displayControllerProvider, Provider<Action2<Controller, Professor>> displayProfessorProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<Observable<List<Department>>> userDepartmentsProvider) {
    this.navigationBarProvider = navigationBarProvider;
    this.userProvider = userProvider;
    this.displayControllerProvider = displayControllerProvider;
    this.displayProfessorProvider = displayProfessorProvider;
    this.rateProfessorProvider = rateProfessorProvider;
    this.userDepartmentsProvider = userDepartmentsProvider;
  }

  public static MembersInjector<ExploreController> create(Provider<NavigationBar> navigationBarProvider, Provider<Observable<User>> userProvider, Provider<Action2<Controller, Controller>> displayControllerProvider, Provider<Action2<Controller, Professor>> displayProfessorProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<Observable<List<Department>>> userDepartmentsProvider) {  
      return new ExploreController_MembersInjector(navigationBarProvider, userProvider, displayControllerProvider, displayProfessorProvider, rateProfessorProvider, userDepartmentsProvider);
  }

  @Override
  public void injectMembers(ExploreController instance) {  
    // get() is called on each injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectNavigationBar(instance, navigationBarProvider.get());
    injectUser(instance, userProvider.get());
    injectDisplayController(instance, displayControllerProvider.get());
    injectDisplayProfessor(instance, displayProfessorProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
    // Method injection comes last, after all five field assignments.
    injectBindPresenter(instance, userDepartmentsProvider.get());
  }

  /**
   * Direct field writes work because the target fields are package-private and this class is in
   * the same package.
   */
  public static void injectNavigationBar(ExploreController instance, NavigationBar navigationBar) {  
    instance.navigationBar = navigationBar;
  }

  public static void injectUser(ExploreController instance, Observable<User> user) {  
    instance.user = user;
  }

  public static void injectDisplayController(ExploreController instance, Action2<Controller, Controller> displayController) {  
    instance.displayController = displayController;
  }

  public static void injectDisplayProfessor(ExploreController instance, Action2<Controller, Professor> displayProfessor) {  
    instance.displayProfessor = displayProfessor;
  }

  public static void injectRateProfessor(ExploreController instance, Action1<? super Professor> rateProfessor) {  
    instance.rateProfessor = rateProfessor;
  }

  public static void injectBindPresenter(ExploreController instance, Observable<List<Department>> userDepartments) {  
    // Calls the @Inject method rather than assigning a field; this is the call that creates and
    // sets the presenter.
    instance.bindPresenter(userDepartments);
  }
}
