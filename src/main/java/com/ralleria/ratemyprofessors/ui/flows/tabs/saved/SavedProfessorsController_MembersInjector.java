/*
 * Sets the display-professor and rate-professor actions on a SavedProfessorsController from two
 * providers. injectMembers fetches one value from each provider and assigns display first, then
 * rate. The static inject methods write the controller's package-visible fields directly, so other
 * injection code can also call them with ready values.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;
import rx.functions.Action2;

public final class SavedProfessorsController_MembersInjector implements MembersInjector<SavedProfessorsController> {
  private final Provider<Action2<Controller, Professor>> displayProfessorProvider;

  private final Provider<Action1<? super Professor>> rateProfessorProvider;

  public SavedProfessorsController_MembersInjector(
      Provider<Action2<Controller, Professor>> displayProfessorProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    this.displayProfessorProvider = displayProfessorProvider;
    this.rateProfessorProvider = rateProfessorProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<SavedProfessorsController> create(
      Provider<Action2<Controller, Professor>> displayProfessorProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    return new SavedProfessorsController_MembersInjector(displayProfessorProvider, rateProfessorProvider);
  }

  @Override
  public void injectMembers(SavedProfessorsController instance) {
    // Each provider is called once for each injection; reuse of instances depends on the provider.
    injectDisplayProfessor(instance, displayProfessorProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
  }

  public static void injectDisplayProfessor(
      SavedProfessorsController instance, Action2<Controller, Professor> displayProfessor) {
    // Overwrites any earlier value.
    instance.displayProfessor = displayProfessor;
  }

  public static void injectRateProfessor(SavedProfessorsController instance,
      Action1<? super Professor> rateProfessor) {
    // The wildcard type matches the field, so an action accepting any supertype of Professor fits.
    instance.rateProfessor = rateProfessor;
  }
}
