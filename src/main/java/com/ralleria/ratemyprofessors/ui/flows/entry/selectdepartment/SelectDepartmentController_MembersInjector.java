/*
 * Gives the controller its dependencies by calling its bindPresenter method with one value from
 * each of five providers. Each time injectMembers runs, it asks every provider for a value, in the
 * order of bindPresenter's parameters, and passes all of them in one call. The presenter is
 * therefore built inside the injection call. The static injectBindPresenter makes the same call
 * with values the caller already has.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxValue;
import com.ralleria.ratemyprofessors.domain.interactors.DepartmentsInteractor;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentController_MembersInjector implements MembersInjector<SelectDepartmentController> {
  /**
   * Each provider is read only in injectMembers; whether get returns a new instance or a shared
   * one depends on how that provider was set up.
   */
  private final Provider<SelectDepartmentPresenter.CompletionListener> completionListenerProvider;

  private final Provider<RxValue<School>> schoolValueProvider;

  private final Provider<DepartmentsInteractor> departmentsInteractorProvider;

  private final Provider<AlertPresenter> alertPresenterProvider;

  private final Provider<Hud> loadingHudProvider;

  public SelectDepartmentController_MembersInjector(
      Provider<SelectDepartmentPresenter.CompletionListener> completionListenerProvider,
      Provider<RxValue<School>> schoolValueProvider,
      Provider<DepartmentsInteractor> departmentsInteractorProvider,
      Provider<AlertPresenter> alertPresenterProvider, Provider<Hud> loadingHudProvider) {
    this.completionListenerProvider = completionListenerProvider;
    this.schoolValueProvider = schoolValueProvider;
    this.departmentsInteractorProvider = departmentsInteractorProvider;
    this.alertPresenterProvider = alertPresenterProvider;
    this.loadingHudProvider = loadingHudProvider;
  }

  public static MembersInjector<SelectDepartmentController> create(
      Provider<SelectDepartmentPresenter.CompletionListener> completionListenerProvider,
      Provider<RxValue<School>> schoolValueProvider,
      Provider<DepartmentsInteractor> departmentsInteractorProvider,
      Provider<AlertPresenter> alertPresenterProvider, Provider<Hud> loadingHudProvider) {
    // Adds nothing beyond the constructor and keeps the same argument order.
    return new SelectDepartmentController_MembersInjector(completionListenerProvider, schoolValueProvider, departmentsInteractorProvider, alertPresenterProvider, loadingHudProvider);
  }

  @Override
  public void injectMembers(SelectDepartmentController instance) {
    // Calling injectMembers twice builds a second presenter and passes it to setPresenter, because
    // bindPresenter constructs a new one on every call.
    injectBindPresenter(instance, completionListenerProvider.get(), schoolValueProvider.get(), departmentsInteractorProvider.get(), alertPresenterProvider.get(), loadingHudProvider.get());
  }

  public static void injectBindPresenter(SelectDepartmentController instance,
      SelectDepartmentPresenter.CompletionListener completionListener,
      RxValue<School> schoolRxValue, DepartmentsInteractor departmentsInteractor,
      AlertPresenter alertPresenter, Hud loadingHud) {
    // bindPresenter is package-private; this class can call it because it is in the same package.
    instance.bindPresenter(completionListener, schoolRxValue, departmentsInteractor, alertPresenter, loadingHud);
  }
}
