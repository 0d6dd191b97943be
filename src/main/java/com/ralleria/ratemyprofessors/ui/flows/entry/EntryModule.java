/*
 * Supplies the entry flow's activity-scoped objects from one EntryActivity and its root view. The
 * activity is exposed under several types, including EntryView and AlertView, so presenters can
 * call back into it. EntryPresenter is built once per component. That same presenter also serves
 * as the completion listener for the welcome, gatekeeper and department pages, as the school view
 * model, and as the source of the school, standing and tag values. Every page therefore reads and
 * writes state held by that one presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.widgets.ProgressHud;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginFuncImpl;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginFuncImpl;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.LoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.AlertView;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolViewModel;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomePresenter;

import dagger.Provides;

import java.util.List;

@dagger.Module
public class EntryModule {

  /**
   * Held for the life of the component; each activity-typed binding returns this same object.
   */
  private final EntryActivity entryActivity;
  private final ViewGroup rootView;

  public EntryModule(EntryActivity entryActivity, ViewGroup rootView) {
    this.entryActivity = entryActivity;
    this.rootView = rootView;
  }

  /**
   * The loading overlay is built from rootView and the overlay_hud layout, which is why the module
   * needs the bound view before the component is created.
   */
  @ActivityScope @Provides Hud loadingHud() {
    return ProgressHud.from(rootView, R.layout.overlay_hud);
  }

  @ActivityScope @Provides Activity activity() {
    return entryActivity;
  }

  @ActivityScope @Provides AppCompatActivity appCompatActivity() {
    return entryActivity;
  }

  @ActivityScope @Provides EntryActivity entryActivity() {
    return entryActivity;
  }

  /**
   * Only what repository.getCurrentUser() returns is passed to the presenter, read when this
   * provider first runs.
   */
  @ActivityScope @Provides EntryPresenter entryPresenter(EntryView entryView,
      Hud loadingHud,
      AlertPresenter alertPresenter,
      LoginInteractor loginInteractor,
      RegisterInteractor registerInteractor,
      FacebookLoginInteractor facebookLoginInteractor,
      GoogleLoginInteractor googleLoginInteractor,
      SchoolsViewModel schoolsViewModel,
      UpdateSchool updateSchool,
      Repository repository) {
    return new EntryPresenter(entryView,
        loadingHud,
        alertPresenter,
        loginInteractor,
        registerInteractor,
        facebookLoginInteractor,
        googleLoginInteractor,
        repository.getCurrentUser(),
        updateSchool,
        schoolsViewModel);
  }

  /**
   * These values are taken from the presenter, so a page injecting one of them and the presenter
   * itself share the same object.
   */
  @ActivityScope @Provides RxValue<School> schoolRxValue(EntryPresenter entryPresenter) {
    return entryPresenter.getSchoolValue();
  }

  @ActivityScope @Provides RxValue<StudentStanding> studentStandingRxValue(EntryPresenter entryPresenter) {
    return entryPresenter.getStudentStandingRxValue();
  }

  @ActivityScope @Provides RxValue<List<Tag>> studentTagsRxValue(EntryPresenter entryPresenter) {
    return entryPresenter.getStudentTagsRxValue();
  }

  /**
   * LoginInteractor is satisfied by a method reference to ModelInteractors.login, so it has a
   * single abstract method.
   */
  @ActivityScope @Provides LoginInteractor loginInteractor(ModelInteractors modelInteractors) {
    return modelInteractors::login;
  }

  /**
   * The Google and Facebook interactors are obtained from RegisterInteractor rather than built
   * here.
   */
  @ActivityScope @Provides GoogleLoginInteractor googleLoginInteractor(RegisterInteractor registerInteractor) {
    return registerInteractor.googleLoginInteractor();
  }

  @ActivityScope @Provides FacebookLoginInteractor facebookLoginInteractor(RegisterInteractor registerInteractor) {
    return registerInteractor.facebookLoginInteractor();
  }

  /**
   * AlertView resolves through EntryView to the same activity instance.
   */
  @ActivityScope @Provides AlertView alertView(EntryView entryView) {
    return entryView;
  }

  @ActivityScope @Provides EntryView entryView(EntryActivity entryActivity) {
    return entryActivity;
  }

  /**
   * Binds the Impl classes to their interfaces; Dagger constructs the Impl types itself.
   */
  @ActivityScope @Provides FacebookLoginFunc facebookLoginFunc(FacebookLoginFuncImpl facebookLoginFunc) {
    return facebookLoginFunc;
  }

  @ActivityScope @Provides GoogleLoginFunc googleLoginFunc(GoogleLoginFuncImpl googleLoginFunc) {
    return googleLoginFunc;
  }

  /**
   * The presenter implements each of these listener interfaces, so finishing a page notifies it
   * directly.
   */
  @ActivityScope @Provides GatekeeperPresenter.CompletionListener registerCompletionListener(
      EntryPresenter entryPresenter) {
    return entryPresenter;
  }

  @ActivityScope @Provides SelectDepartmentPresenter.CompletionListener selectDepartmentsCompletionListener(
      EntryPresenter entryPresenter) {
    return entryPresenter;
  }

  @ActivityScope @Provides SetSchoolViewModel setSchoolViewModel(EntryPresenter entryPresenter) {
    return entryPresenter;
  }

  @ActivityScope @Provides WelcomePresenter.CompletionListener welcomeCompletionListener(EntryPresenter entryPresenter) {
    return entryPresenter;
  }
}
