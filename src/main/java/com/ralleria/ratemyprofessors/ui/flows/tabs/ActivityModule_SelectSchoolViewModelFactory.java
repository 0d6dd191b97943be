/*
 * Supplies a SelectSchoolViewModel. It reads a Hud, a SchoolsViewModel, an AlertPresenter, an
 * UpdateSchool interactor and an Observable of User from five providers and hands them to
 * ActivityModule.selectSchoolViewModel. get() forwards to provideInstance, which reads each
 * provider once in argument order, and then to proxySelectSchoolViewModel, which calls the module
 * and rejects a null result. create and the proxy let code build the factory or the view model
 * without going through an instance.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_SelectSchoolViewModelFactory
    implements Factory<SelectSchoolViewModel> {
  private final ActivityModule module;
  /**
   * Provides the Hud passed first to the module.
   */
  private final Provider<Hud> hudProvider;

  /**
   * Provides the SchoolsViewModel passed to the module as its second argument. It is read again on
   * each get() call.
   */
  private final Provider<SchoolsViewModel> schoolsViewModelProvider;

  private final Provider<AlertPresenter> alertPresenterProvider;

  private final Provider<UpdateSchool> updateSchoolProvider;

  /**
   * Provides the Observable of User passed last to the module.
   */
  private final Provider<Observable<User>> userObservableProvider;

  /**
   * Only assigns fields; no provider is read during construction.
   */
  public ActivityModule_SelectSchoolViewModelFactory(
      ActivityModule module,
      Provider<Hud> hudProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Observable<User>> userObservableProvider) {
    this.module = module;
    this.hudProvider = hudProvider;
    this.schoolsViewModelProvider = schoolsViewModelProvider;
    this.alertPresenterProvider = alertPresenterProvider;
    this.updateSchoolProvider = updateSchoolProvider;
    this.userObservableProvider = userObservableProvider;
  }

  @Override
  public SelectSchoolViewModel get() {
    return provideInstance(
        module,
        hudProvider,
        schoolsViewModelProvider,
        alertPresenterProvider,
        updateSchoolProvider,
        userObservableProvider);
  }

  public static SelectSchoolViewModel provideInstance(
      ActivityModule module,
      Provider<Hud> hudProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Observable<User>> userObservableProvider) {
    // Five provider reads happen per call, the Hud first and the user Observable last, before the
    // module method runs. If any provider throws, the module is never called.
    return proxySelectSchoolViewModel(
        module,
        hudProvider.get(),
        schoolsViewModelProvider.get(),
        alertPresenterProvider.get(),
        updateSchoolProvider.get(),
        userObservableProvider.get());
  }

  public static ActivityModule_SelectSchoolViewModelFactory create(
      ActivityModule module,
      Provider<Hud> hudProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Observable<User>> userObservableProvider) {
    return new ActivityModule_SelectSchoolViewModelFactory(
        module,
        hudProvider,
        schoolsViewModelProvider,
        alertPresenterProvider,
        updateSchoolProvider,
        userObservableProvider);
  }

  public static SelectSchoolViewModel proxySelectSchoolViewModel(
      ActivityModule instance,
      Hud hud,
      SchoolsViewModel schoolsViewModel,
      AlertPresenter alertPresenter,
      UpdateSchool updateSchool,
      Observable<User> userObservable) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.selectSchoolViewModel(
            hud, schoolsViewModel, alertPresenter, updateSchool, userObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
