/*
 * Implements Dagger's MembersInjector for ProfessorsForTagsController by taking one value from
 * each of five providers and writing it straight into the controller's package-private fields.
 * Unlike ExploreController's injector, it has no method injection; the controller builds its
 * presenter itself in inject(). The static inject methods set one field each, and create wraps the
 * constructor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;
import rx.functions.Action2;

public final class ProfessorsForTagsController_MembersInjector implements MembersInjector<ProfessorsForTagsController> {
  private final Provider<NavigationBar> navbarProvider;
  private final Provider<AlertPresenter> alertPresenterProvider;
  private final Provider<Action1<? super Professor>> rateProfessorProvider;
  private final Provider<DisplayOverlay> displayOverlayProvider;
  private final Provider<Action2<Controller, Professor>> displayProfessorProvider;

  /**
   * Only stores the providers; get() is called in injectMembers.
   */
  public ProfessorsForTagsController_MembersInjector(Provider<NavigationBar> navbarProvider, Provider<AlertPresenter> alertPresenterProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<DisplayOverlay> displayOverlayProvider, Provider<Action2<Controller, Professor>> displayProfessorProvider) {
    this.navbarProvider = navbarProvider;
    this.alertPresenterProvider = alertPresenterProvider;
    this.rateProfessorProvider = rateProfessorProvider;
    this.displayOverlayProvider = displayOverlayProvider;
    this.displayProfessorProvider = displayProfessorProvider;
  }

  public static MembersInjector<ProfessorsForTagsController> create(Provider<NavigationBar> navbarProvider, Provider<AlertPresenter> alertPresenterProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<DisplayOverlay> displayOverlayProvider, Provider<Action2<Controller, Professor>> displayProfessorProvider) {  
      return new ProfessorsForTagsController_MembersInjector(navbarProvider, alertPresenterProvider, rateProfessorProvider, displayOverlayProvider, displayProfessorProvider);
  }

  @Override
  public void injectMembers(ProfessorsForTagsController instance) {  
    // Each step only assigns a field, so the order of these calls does not affect the result.
    injectNavbar(instance, navbarProvider.get());
    injectAlertPresenter(instance, alertPresenterProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
    injectDisplayOverlay(instance, displayOverlayProvider.get());
    injectDisplayProfessor(instance, displayProfessorProvider.get());
  }

  public static void injectNavbar(ProfessorsForTagsController instance, NavigationBar navbar) {  
    instance.navbar = navbar;
  }

  public static void injectAlertPresenter(ProfessorsForTagsController instance, AlertPresenter alertPresenter) {  
    instance.alertPresenter = alertPresenter;
  }

  /**
   * Keeps the Action1<? super Professor> wildcard so the value fits the RateProfessor-qualified
   * field.
   */
  public static void injectRateProfessor(ProfessorsForTagsController instance, Action1<? super Professor> rateProfessor) {  
    instance.rateProfessor = rateProfessor;
  }

  public static void injectDisplayOverlay(ProfessorsForTagsController instance, DisplayOverlay displayOverlay) {  
    instance.displayOverlay = displayOverlay;
  }

  public static void injectDisplayProfessor(ProfessorsForTagsController instance, Action2<Controller, Professor> displayProfessor) {  
    instance.displayProfessor = displayProfessor;
  }
}
