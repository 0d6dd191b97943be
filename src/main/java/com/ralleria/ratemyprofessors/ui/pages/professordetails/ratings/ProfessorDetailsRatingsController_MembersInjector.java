/*
 * Fills the two injected fields of ProfessorDetailsRatingsController for Dagger. Both providers
 * are held from construction, and injectMembers takes one value from each at injection time. The
 * static inject methods assign the package-visible fields directly, so those fields cannot become
 * private.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings;

import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;

public final class ProfessorDetailsRatingsController_MembersInjector
    implements MembersInjector<ProfessorDetailsRatingsController> {
  private final Provider<AlertPresenter> alertPresenterProvider;
  private final Provider<Action1<? super Professor>> rateProfessorProvider;

  public ProfessorDetailsRatingsController_MembersInjector(
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    this.alertPresenterProvider = alertPresenterProvider;
    this.rateProfessorProvider = rateProfessorProvider;
  }

  public static MembersInjector<ProfessorDetailsRatingsController> create(
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider) {
    return new ProfessorDetailsRatingsController_MembersInjector(
        alertPresenterProvider, rateProfessorProvider);
  }

  /**
   * Each call reads both providers again, so whether the controller gets a shared or a fresh
   * AlertPresenter or action depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(ProfessorDetailsRatingsController instance) {
    injectAlertPresenter(instance, alertPresenterProvider.get());
    injectRateProfessor(instance, rateProfessorProvider.get());
  }

  public static void injectAlertPresenter(
      ProfessorDetailsRatingsController instance, AlertPresenter alertPresenter) {
    instance.alertPresenter = alertPresenter;
  }

  public static void injectRateProfessor(
      ProfessorDetailsRatingsController instance, Action1<? super Professor> rateProfessor) {
    instance.rateProfessor = rateProfessor;
  }
}
