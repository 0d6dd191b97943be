/*
 * Builds the EntryPresenter for the entry flow by resolving ten dependencies and handing them to
 * EntryModule.entryPresenter. The dependencies run from the view and loading HUD, through the
 * login, registration and social login interactors, to the schools view model, school updater and
 * repository. The constructor only stores the providers, and they are asked for values when get
 * runs, so no dependency is touched until a presenter is actually requested. Several other
 * factories in this package, such as those for the completion listeners and the school RxValue,
 * take an EntryPresenter through a Provider.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.LoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_EntryPresenterFactory implements Factory<EntryPresenter> {
  /**
   * Held only for the single call to entryPresenter made in the proxy method.
   */
  private final EntryModule module;

  private final Provider<EntryView> entryViewProvider;

  private final Provider<Hud> hudProvider;

  private final Provider<AlertPresenter> alertPresenterProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<FacebookLoginInteractor> fbLoginProvider;

  private final Provider<GoogleLoginInteractor> googleLoginProvider;

  /**
   * Adding a dependency means adding a field like these and threading it, in the same position,
   * through the constructor, get, provideInstance, create and the proxy method.
   */
  private final Provider<SchoolsViewModel> schoolsViewModelProvider;

  private final Provider<UpdateSchool> updateSchoolProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Parameter order must match create, provideInstance and the proxy method; since all ten
   * dependency types differ, a mismatch shows up as a type error rather than a silent swap.
   */
  public EntryModule_EntryPresenterFactory(
      EntryModule module,
      Provider<EntryView> entryViewProvider,
      Provider<Hud> hudProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<FacebookLoginInteractor> fbLoginProvider,
      Provider<GoogleLoginInteractor> googleLoginProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.entryViewProvider = entryViewProvider;
    this.hudProvider = hudProvider;
    this.alertPresenterProvider = alertPresenterProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.registerInteractorProvider = registerInteractorProvider;
    this.fbLoginProvider = fbLoginProvider;
    this.googleLoginProvider = googleLoginProvider;
    this.schoolsViewModelProvider = schoolsViewModelProvider;
    this.updateSchoolProvider = updateSchoolProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EntryPresenter get() {
    // Delegates with the stored module and providers, so each call builds a presenter from new get
    // calls on every provider and keeps nothing between calls.
    return provideInstance(
        module,
        entryViewProvider,
        hudProvider,
        alertPresenterProvider,
        loginInteractorProvider,
        registerInteractorProvider,
        fbLoginProvider,
        googleLoginProvider,
        schoolsViewModelProvider,
        updateSchoolProvider,
        repositoryProvider);
  }

  public static EntryPresenter provideInstance(
      EntryModule module,
      Provider<EntryView> entryViewProvider,
      Provider<Hud> hudProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<FacebookLoginInteractor> fbLoginProvider,
      Provider<GoogleLoginInteractor> googleLoginProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Repository> repositoryProvider) {
    // Each provider is asked exactly once per presenter, left to right in argument order, so if an
    // earlier provider throws, the later ones and the module method are never reached.
    return proxyEntryPresenter(
        module,
        entryViewProvider.get(),
        hudProvider.get(),
        alertPresenterProvider.get(),
        loginInteractorProvider.get(),
        registerInteractorProvider.get(),
        fbLoginProvider.get(),
        googleLoginProvider.get(),
        schoolsViewModelProvider.get(),
        updateSchoolProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning an equivalent factory with the same stored
   * references.
   */
  public static EntryModule_EntryPresenterFactory create(
      EntryModule module,
      Provider<EntryView> entryViewProvider,
      Provider<Hud> hudProvider,
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<FacebookLoginInteractor> fbLoginProvider,
      Provider<GoogleLoginInteractor> googleLoginProvider,
      Provider<SchoolsViewModel> schoolsViewModelProvider,
      Provider<UpdateSchool> updateSchoolProvider,
      Provider<Repository> repositoryProvider) {
    return new EntryModule_EntryPresenterFactory(
        module,
        entryViewProvider,
        hudProvider,
        alertPresenterProvider,
        loginInteractorProvider,
        registerInteractorProvider,
        fbLoginProvider,
        googleLoginProvider,
        schoolsViewModelProvider,
        updateSchoolProvider,
        repositoryProvider);
  }

  /**
   * Takes already resolved values rather than providers, for callers that hold the dependencies
   * directly.
   */
  public static EntryPresenter proxyEntryPresenter(
      EntryModule instance,
      EntryView entryView,
      Hud hud,
      AlertPresenter alertPresenter,
      LoginInteractor loginInteractor,
      RegisterInteractor registerInteractor,
      FacebookLoginInteractor fbLoginInteractor,
      GoogleLoginInteractor googleLoginInteractor,
      SchoolsViewModel schoolsViewModel,
      UpdateSchool updateSchool,
      Repository repository) {
    // A null from the module method is rejected here with a NullPointerException carrying the
    // message below, so callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.entryPresenter(
            entryView,
            hud,
            alertPresenter,
            loginInteractor,
            registerInteractor,
            fbLoginInteractor,
            googleLoginInteractor,
            schoolsViewModel,
            updateSchool,
            repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
