/*
 * Dagger MembersInjector for ProfessorDetailsController. It holds one Provider per injected field,
 * and injectMembers takes a value from each provider and assigns it straight to the controller's
 * field. The static inject methods let a single field be set without an injector instance. This
 * direct assignment works only because the controller's injected fields are not private and the
 * class shares their package.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;

public final class ProfessorDetailsController_MembersInjector implements MembersInjector<ProfessorDetailsController> {
  private final Provider<NavigationBar> navigationBarProvider;
  private final Provider<Action1<? super Professor>> rateProfessorProvider;
  private final Provider<CompareProfessor> compareProfessorProvider;
  private final Provider<ToggleSaveProfessor> toggleSaveProfessorProvider;

  /**
   * Providers are only stored here, and no value is obtained until injectMembers runs.
   */
  public ProfessorDetailsController_MembersInjector(Provider<NavigationBar> navigationBarProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider,
      Provider<CompareProfessor> compareProfessorProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider) {
    this.navigationBarProvider = navigationBarProvider;
    this.rateProfessorProvider = rateProfessorProvider;
    this.compareProfessorProvider = compareProfessorProvider;
    this.toggleSaveProfessorProvider = toggleSaveProfessorProvider;
  }

  /**
   * Factory that builds the injector from the same four providers.
   */
  public static MembersInjector<ProfessorDetailsController> create(
      Provider<NavigationBar> navigationBarProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider,
      Provider<CompareProfessor> compareProfessorProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider) {
    return new ProfessorDetailsController_MembersInjector(navigationBarProvider, rateProfessorProvider, compareProfessorProvider, toggleSaveProfessorProvider);
  }

  @Override
  public void injectMembers(ProfessorDetailsController instance) {
    // Calls get() once per provider on each injection, assigning the navigation bar, rate action,
    // compare and toggle-save interactors in that order.
    injectNavigationBar(instance, navigationBarProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
    injectCompareProfessor(instance, compareProfessorProvider.get());
    injectToggleSaveProfessor(instance, toggleSaveProfessorProvider.get());
  }

  public static void injectNavigationBar(ProfessorDetailsController instance,
      NavigationBar navigationBar) {
    // A plain field write, legal only because the field is package-private and this class is in
    // the same package.
    instance.navigationBar = navigationBar;
  }

  public static void injectRateProfessor(ProfessorDetailsController instance,
      Action1<? super Professor> rateProfessor) {
    instance.rateProfessor = rateProfessor;
  }

  public static void injectCompareProfessor(ProfessorDetailsController instance,
      CompareProfessor compareProfessor) {
    instance.compareProfessor = compareProfessor;
  }

  public static void injectToggleSaveProfessor(ProfessorDetailsController instance,
      ToggleSaveProfessor toggleSaveProfessor) {
    instance.toggleSaveProfessor = toggleSaveProfessor;
  }
}
