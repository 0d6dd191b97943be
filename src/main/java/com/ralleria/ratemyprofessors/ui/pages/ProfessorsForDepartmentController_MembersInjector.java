/*
 * Fills ProfessorsForDepartmentController's five injected fields, namely the navigation bar, the
 * professor display action, the tag stream, the overlay and the rate action, from one Provider
 * each. The constructor and create take the providers in the same order. injectMembers asks each
 * provider for a value on every call and writes it through the matching static inject method.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

public final class ProfessorsForDepartmentController_MembersInjector
    implements MembersInjector<ProfessorsForDepartmentController> {
  /**
   * Providers are held rather than values, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<NavigationBar> navBarProvider;

  private final Provider<Action2<Controller, Professor>> displayProfessorProvider;

  private final Provider<Observable<List<Tag>>> tagsProvider;

  private final Provider<DisplayOverlay> displayOverlayProvider;

  private final Provider<Action1<? super Professor>> rateProfessorProvider;

  public ProfessorsForDepartmentController_MembersInjector(
      Provider<NavigationBar> navBarProvider,
      Provider<Action2<Controller, Professor>> displayProfessorProvider,
      Provider<Observable<List<Tag>>> tagsProvider,
      Provider<DisplayOverlay> displayOverlayProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    this.navBarProvider = navBarProvider;
    this.displayProfessorProvider = displayProfessorProvider;
    this.tagsProvider = tagsProvider;
    this.displayOverlayProvider = displayOverlayProvider;
    this.rateProfessorProvider = rateProfessorProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProfessorsForDepartmentController> create(
      Provider<NavigationBar> navBarProvider,
      Provider<Action2<Controller, Professor>> displayProfessorProvider,
      Provider<Observable<List<Tag>>> tagsProvider,
      Provider<DisplayOverlay> displayOverlayProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    return new ProfessorsForDepartmentController_MembersInjector(
        navBarProvider,
        displayProfessorProvider,
        tagsProvider,
        displayOverlayProvider,
        rateProfessorProvider);
  }

  @Override
  public void injectMembers(ProfessorsForDepartmentController instance) {
    // Fields are set in the order navigation bar, display action, tags, overlay, rate action. If a
    // provider throws, the fields after it stay unset.
    injectNavBar(instance, navBarProvider.get());
    injectDisplayProfessor(instance, displayProfessorProvider.get());
    injectTags(instance, tagsProvider.get());
    injectDisplayOverlay(instance, displayOverlayProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
  }

  /**
   * Each static setter writes one field directly, so a caller can set a single dependency without
   * going through providers.
   */
  public static void injectNavBar(ProfessorsForDepartmentController instance, NavigationBar navBar) {
    instance.navBar = navBar;
  }

  public static void injectDisplayProfessor(
      ProfessorsForDepartmentController instance,
      Action2<Controller, Professor> displayProfessor) {
    instance.displayProfessor = displayProfessor;
  }

  public static void injectTags(
      ProfessorsForDepartmentController instance,
      Observable<List<Tag>> tags) {
    instance.tags = tags;
  }

  public static void injectDisplayOverlay(
      ProfessorsForDepartmentController instance,
      DisplayOverlay displayOverlay) {
    instance.displayOverlay = displayOverlay;
  }

  /**
   * The parameter accepts an action on Professor or any supertype of it, matching the field's
   * type, so a broader action also fits.
   */
  public static void injectRateProfessor(
      ProfessorsForDepartmentController instance,
      Action1<? super Professor> rateProfessor) {
    instance.rateProfessor = rateProfessor;
  }
}
