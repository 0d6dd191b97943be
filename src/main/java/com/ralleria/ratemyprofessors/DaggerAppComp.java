/*
 * Builds the application's object graph as nested components: an app-level component, a per-user
 * component from plus(UserModule), and beneath that an entry-flow component and an activity
 * component, which can create its own tabs component. Each level wires its providers once in
 * initialize. Most providers are wrapped in DoubleCheck, so an object is created on first request
 * and that same instance is reused for as long as the component lives. Inner levels are non-static
 * inner classes and reach outer providers through the enclosing instance, so app-level objects
 * such as the HTTP client, schedulers and error relay are shared by every user and screen. Screens
 * receive their dependencies either through getter methods or by passing themselves to an inject
 * method, which reads provider values and hands them to the matching members injector.
 */
package com.ralleria.ratemyprofessors;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import com.bluelinelabs.conductor.Controller;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.calnorix.conductor.TransactionFactory;
import com.calnorix.facebook.FacebookLoginManager;
import com.calnorix.facebook.FacebookLoginManager_Factory;
import com.calnorix.google.GoogleLoginManager;
import com.calnorix.google.GoogleLoginManager_Factory;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.calnorix.infrastructure.rx.RxBus;
import com.calnorix.infrastructure.rx.RxBus_Factory;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.widgets.HudFactory;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.data.api.Api;
import com.ralleria.ratemyprofessors.data.api.Api_Factory;
import com.ralleria.ratemyprofessors.data.api.RmpApi;
import com.ralleria.ratemyprofessors.data.api.RmpSearchApi;
import com.ralleria.ratemyprofessors.data.api.interceptors.TokenInterceptor;
import com.ralleria.ratemyprofessors.data.api.interceptors.TokenInterceptor_Factory;
import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;
import com.ralleria.ratemyprofessors.domain.DomainModule;
import com.ralleria.ratemyprofessors.domain.DomainModule_ApiFactory;
import com.ralleria.ratemyprofessors.domain.DomainModule_HttpClientFactory;
import com.ralleria.ratemyprofessors.domain.DomainModule_HttpLoggingInterceptorFactory;
import com.ralleria.ratemyprofessors.domain.DomainModule_PasswordValidatorFactory;
import com.ralleria.ratemyprofessors.domain.DomainModule_SearchApiFactory;
import com.ralleria.ratemyprofessors.domain.DomainModule_UsernameValidatorFactory;
import com.ralleria.ratemyprofessors.domain.interactors.AddProfessorToComparison;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteComparison;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.DepartmentsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.DepartmentsInteractor_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginFuncImpl;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginFuncImpl_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.FetchClassRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorForId;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorRateInfo;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginFuncImpl;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginFuncImpl_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorBeingCompared;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.interactors.ListProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ListTaggedProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.LoginInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.Logout;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.ModifyDepartments;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.PopularSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.PopularSchoolsInteractor_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.RateProfessorInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RegisterInteractor_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;
import com.ralleria.ratemyprofessors.domain.interactors.SaveComparison;
import com.ralleria.ratemyprofessors.domain.interactors.SaveRecentSearchAction;
import com.ralleria.ratemyprofessors.domain.interactors.SearchProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.SearchSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.SearchSchoolsInteractor_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateComparisonName;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;
import com.ralleria.ratemyprofessors.domain.interactors.UpdatePassword;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.interactors.UserInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper_Factory;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents_Factory;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;
import com.ralleria.ratemyprofessors.domain.values.IsValidUserRxValue;
import com.ralleria.ratemyprofessors.domain.values.IsValidUserRxValue_Factory;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter_Factory;
import com.ralleria.ratemyprofessors.ui.components.AlertView;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory_Factory;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsViewModel_Factory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryActivity;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryActivity_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_ActivityFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_AlertViewFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_AppCompatActivityFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_EntryActivityFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_EntryPresenterFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_EntryViewFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_FacebookLoginFuncFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_FacebookLoginInteractorFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_GoogleLoginFuncFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_GoogleLoginInteractorFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_LoadingHudFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_LoginInteractorFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_RegisterCompletionListenerFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_SchoolRxValueFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_SelectDepartmentsCompletionListenerFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_SetSchoolViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule_WelcomeCompletionListenerFactory;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryView;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperController;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolViewModel;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomeController;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomeController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomePresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityComp;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_AlertViewFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_AllDepartmentsViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_AppCompatActivityFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_DeleteRecentSearchActionFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_DepartmentSelectionViewModelFactoryFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_IncrementCompareButtonShownCountFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_LoadingHudFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_LogoutInteractorFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_ProfessorRxMutableValueFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_ProfessorToRateObservableCachedFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_ProfessorToRateObservableFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_ProfileAllDepartmentsViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_RateProfessorActionFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_RecentSearchesObservableFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_SaveRecentSearchActionFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_SelectGraduationYearViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_SelectSchoolViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_ShareProfessorActionFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule_UserDepartmentsViewModelFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_AddToExistingComparisonDelegateFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_AppBarLayoutFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_CompareControllerDelegateFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayComparisonFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayControllerFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayFlagProfessorRatingFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayFlagProfessorRatingFromControllerFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayOverlayFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayProfessorFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DisplayWebViewControllerFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_DockedBottomSheetFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_NavigationBarFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_OsVibratorFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_ShowPeekViewActionFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_TabLayoutFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsModule_VibratorFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsViewModel;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsViewModel_Factory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.AllDepartmentsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.AllDepartmentsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ExploreController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ExploreController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ProfessorsForTagsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ProfessorsForTagsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.DepartmentsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.DepartmentsCard_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.ExploreTagsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.ExploreTagsCard_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.TopProfessorsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.TopProfessorsCard_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.AboutController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.AboutController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileAllDepartmentsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileAllDepartmentsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedComparisonsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedComparisonsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedProfessorsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedProfessorsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.flows.tabs.search.SearchProfessorsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.search.SearchProfessorsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;
import com.ralleria.ratemyprofessors.ui.pages.ChangePasswordController;
import com.ralleria.ratemyprofessors.ui.pages.ChangePasswordController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.ProfileAllDepartmentsViewModel;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearController;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearViewModel;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolController;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolViewModel;
import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController;
import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController;
import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorDetailsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorDetailsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.classes.ProfessorDetailsClassesController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings.ProfessorDetailsRatingsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings.ProfessorDetailsRatingsController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.pages.rate.RateProfessorController;
import com.ralleria.ratemyprofessors.ui.pages.rate.RateProfessorController_MembersInjector;
import com.ralleria.ratemyprofessors.ui.peek.PeekController;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

/**
 * Implements AppComp. Its public surface is the static builder(), getApp and plus(UserModule);
 * everything else is private provider state assigned once in initialize and not reassigned
 * afterwards.
 */
public final class DaggerAppComp implements AppComp {
  /**
   * Cached App instance from AppModule. getApp returns it, and the logout interactor of every
   * activity component is wired with the same provider.
   */
  private Provider<App> appProvider;
  /**
   * Single Context supplied by AppModule; the settings, shared-preferences and HTTP client
   * providers are built from it.
   */
  private Provider<Context> contextProvider;
  private Provider<Settings> settingsProvider;
  private Provider<ErrorResultMapper> errorResultMapperProvider;
  /**
   * Execution and post-execution schedulers are kept as separate providers. DepartmentsInteractor
   * takes both directly, the error observable takes only the post-execution one, and
   * InteractionSchedulers bundles the pair.
   */
  private Provider<Scheduler> executionSchedulerProvider;
  private Provider<Scheduler> postExecutionSchedulerProvider;
  private Provider<InteractionSchedulers> interactionSchedulersProvider;
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;
  /**
   * One cached mutable token per app component, built on rxSharedPreferencesProvider. The
   * read-only token value, the Api wrapper and each activity's logout interactor are all built
   * from this provider, so they share the same instance.
   */
  private Provider<RxMutableValue<String>> apiTokenMutableValueProvider;
  /**
   * Read-only token view derived from the mutable token provider. It is the form given to
   * TokenInterceptor and IsValidUserRxValue.
   */
  private Provider<RxValue<String>> apiTokenValueProvider;
  private Provider<TokenInterceptor> tokenInterceptorProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<RmpApi> apiProvider;
  private Provider<RmpSearchApi> searchApiProvider;
  private Provider<Api> apiWrapperProvider;
  private Provider<InteractorComponents> interactorComponentsProvider;
  /**
   * One relay per app component. errorActionProvider and errorObservableProvider are both built
   * from this provider, which ties the Throwable action handed to interactors to the observable
   * injected into TabsActivity.
   */
  private Provider<PublishRelay<Throwable>> errorRelayProvider;
  private Provider<Action1<Throwable>> errorActionProvider;
  /**
   * The mutable register type is built from the persistent one below, not from preferences
   * directly. RegisterInteractor and ModelInteractors receive this mutable form, while logout
   * receives the persistent form.
   */
  private Provider<RxMutableValue<RegisterType>> registerTypeRxMutableValueProvider;
  private Provider<RxPersistentValue<RegisterType>> registerTypeRxPersistentValueProvider;
  private Provider<PopularSchoolsInteractor> popularSchoolsInteractorProvider;
  /**
   * Cached observable of popular schools. Every SchoolsViewModel, in both the entry flow and the
   * activity flow, is handed this same instance.
   */
  private Provider<Observable<List<School>>> popularSchoolsObservableProvider;
  private Provider<SearchSchoolsInteractor> searchSchoolsInteractorProvider;
  private Provider<DepartmentsInteractor> departmentsInteractorProvider;
  /**
   * Kept as a plain module reference rather than wrapped in a provider. The username and password
   * validators are requested from this module at every Gatekeeper injection and every
   * getPasswordValidator call, so no validator instance is cached here.
   */
  private DomainModule domainModule;
  private Provider<Observable<Throwable>> errorObservableProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<HudFactory> hudFactoryProvider;
  private Provider<RxMutableValue<Integer>> launchCountMutableValueProvider;
  private Provider<GraduationYearFormatter> graduationYearFormatterProvider;
  private Provider<Observable<RegisterType>> registerTypeObservableProvider;
  /**
   * Used only by the tabs component, where it feeds the controller-display action.
   */
  private Provider<TransactionFactory> slideTransactionFactoryProvider;
  private Provider<IsValidUserRxValue> isValidUserRxValueProvider;

  /**
   * Private constructor: the only way in is Builder.build, which has already checked that
   * appModule is set and that domainModule is not null.
   */
  private DaggerAppComp(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. Builders share no state, so separate builds produce
   * independent app components with separate caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each statement passes the current value of earlier fields into a factory. A provider must
   * therefore be assigned before any later line that uses it; moving a line above its inputs would
   * pass null instead. DoubleCheck.provider only wraps the factory, so no module method runs here.
   * Objects are built lazily on their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // App and Context come from AppModule alone and head the graph. Settings, preferences and the
    // HTTP client all depend on contextProvider, so it must be assigned first.
    this.appProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    // Settings needs the context provider assigned on the previous line. One Settings instance
    // serves getSettings, TabsController, the compare-button counter and logout.
    this.settingsProvider =
        DoubleCheck.provider(
            AppModule_SettingsFactory.create(builder.appModule, this.contextProvider));
    // The ErrorResultMapper needs no inputs. One instance is shared by InteractorComponents,
    // DepartmentsInteractor, ModelInteractors and the AlertPresenter of each entry and activity
    // component.
    this.errorResultMapperProvider = DoubleCheck.provider(ErrorResultMapper_Factory.create());
    this.executionSchedulerProvider =
        DoubleCheck.provider(AppModule_ExecutionSchedulerFactory.create(builder.appModule));
    this.postExecutionSchedulerProvider =
        DoubleCheck.provider(AppModule_PostExecutionSchedulerFactory.create(builder.appModule));
    // Combines the two scheduler providers assigned just above. The first get() here also forces
    // creation of both schedulers, which are then reused by everything else that asks for them.
    this.interactionSchedulersProvider =
        DoubleCheck.provider(
            AppModule_InteractionSchedulersFactory.create(
                builder.appModule,
                this.executionSchedulerProvider,
                this.postExecutionSchedulerProvider));
    // Reads builder.domainModule, which build() has replaced with a new DomainModule if none was
    // set, so the factory never receives a null module.
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(DomainModule_HttpLoggingInterceptorFactory.create(builder.domainModule));
    // The preference store built from the context. The API token, the persistent register type and
    // the launch count are all backed by this one instance.
    this.rxSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_RxSharedPreferencesFactory.create(
                builder.appModule, this.contextProvider));
    // Must come after rxSharedPreferencesProvider, because the token value is stored through it.
    this.apiTokenMutableValueProvider =
        DoubleCheck.provider(AppModule_ApiTokenMutableValueFactory.create(builder.appModule, this.rxSharedPreferencesProvider));
    // A read-only RxValue built from the mutable token. Consumers that need only to read the token
    // are given this provider instead of the mutable one.
    this.apiTokenValueProvider =
        DoubleCheck.provider(
            AppModule_ApiTokenValueFactory.create(
                builder.appModule, this.apiTokenMutableValueProvider));
    // The interceptor receives the read-only token provider. The Api wrapper further down receives
    // the mutable provider. Both providers trace back to the same cached mutable value.
    this.tokenInterceptorProvider =
        DoubleCheck.provider(TokenInterceptor_Factory.create(apiTokenValueProvider));
    // One client for the whole app, combining context, the logging interceptor and the token
    // interceptor. The interceptors must already be assigned, or the factory would receive null
    // providers.
    this.httpClientProvider =
        DoubleCheck.provider(
            DomainModule_HttpClientFactory.create(
                builder.domainModule,
                this.contextProvider,
                this.httpLoggingInterceptorProvider,
                this.tokenInterceptorProvider));
    // The main API and the search API are built from the same cached client, so they share its
    // interceptors.
    this.apiProvider =
        DoubleCheck.provider(
            DomainModule_ApiFactory.create(builder.domainModule, this.httpClientProvider));
    this.searchApiProvider =
        DoubleCheck.provider(
            DomainModule_SearchApiFactory.create(builder.domainModule, this.httpClientProvider));
    // Api wraps both API objects together with the mutable token. It is the API form given to
    // InteractorComponents and ModelInteractors.
    this.apiWrapperProvider =
        DoubleCheck.provider(
            Api_Factory.create(
                this.apiProvider,
                this.searchApiProvider,
                this.apiTokenMutableValueProvider));
    // Bundles the schedulers, the Api wrapper and the error mapper. This one instance is shared by
    // the school interactors, ModelInteractors, FacebookLoginFuncImpl and RegisterInteractor.
    this.interactorComponentsProvider =
        DoubleCheck.provider(
            InteractorComponents_Factory.create(
                this.interactionSchedulersProvider,
                this.apiWrapperProvider,
                this.errorResultMapperProvider));
    // The relay comes from AppModule alone. The action and the observable below both take this
    // provider, so it must be assigned before them.
    this.errorRelayProvider =
        DoubleCheck.provider(AppModule_ErrorRelayFactory.create(builder.appModule));
    // The Throwable action handed to PopularSchoolsInteractor and ModelInteractors is built from
    // the shared relay.
    this.errorActionProvider =
        DoubleCheck.provider(
            AppModule_ErrorActionFactory.create(builder.appModule, this.errorRelayProvider));
    // The RxBus needs no module. One bus per app component is shared by every user's
    // ModelInteractors and by each tabs component's TabsViewModel.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    // Assigned before registerTypeRxMutableValueProvider, though the fields are declared in the
    // opposite order, because the mutable factory takes this provider as its input.
    this.registerTypeRxPersistentValueProvider =
        DoubleCheck.provider(AppModule_RegisterTypeRxPersistentValueFactory.create(
            builder.appModule, this.rxSharedPreferencesProvider));
    this.registerTypeRxMutableValueProvider =
        DoubleCheck.provider(AppModule_RegisterTypeRxMutableValueFactory.create(
            builder.appModule, registerTypeRxPersistentValueProvider));
    // PopularSchoolsInteractor receives errorActionProvider as well as the shared interactor
    // components. SearchSchoolsInteractor below receives only the components.
    this.popularSchoolsInteractorProvider =
        DoubleCheck.provider(
            PopularSchoolsInteractor_Factory.create(
                this.interactorComponentsProvider, errorActionProvider));
    // Wrapping the observable in DoubleCheck means every caller receives one observable object,
    // not a new one per request.
    this.popularSchoolsObservableProvider =
        DoubleCheck.provider(
            AppModule_PopularSchoolsObservableFactory.create(
                builder.appModule, this.popularSchoolsInteractorProvider));
    this.searchSchoolsInteractorProvider =
        DoubleCheck.provider(
            SearchSchoolsInteractor_Factory.create(this.interactorComponentsProvider));
    // Unlike the other interactors, DepartmentsInteractor receives the two raw schedulers and the
    // bare RmpApi provider, not InteractionSchedulers and the Api wrapper. It is read directly by
    // SelectDepartmentController injection.
    this.departmentsInteractorProvider =
        DoubleCheck.provider(DepartmentsInteractor_Factory.create(
                this.executionSchedulerProvider,
                this.postExecutionSchedulerProvider,
                this.apiProvider,
                this.errorResultMapperProvider));
    // Kept so the inner components can call the validator proxies on it later. The earlier lines
    // used builder.domainModule directly because the field was not yet set.
    this.domainModule = builder.domainModule;
    // The Hud factory takes no module. The activity component builds its loading Hud from this
    // factory, and the comments controller receives the factory itself.
    this.hudFactoryProvider =
        DoubleCheck.provider(AppModule_HudFactoryFactory.create());
    // Built from the relay and the post-execution scheduler, so both must be assigned above.
    // TabsActivity is the only consumer injected with it.
    this.errorObservableProvider =
        DoubleCheck.provider(AppModule_ErrorObservableFactory.create(
            builder.appModule,
            errorRelayProvider,
            postExecutionSchedulerProvider));
    // Backed by the same preference store as the token. It is injected only into TabsActivity.
    this.launchCountMutableValueProvider =
        DoubleCheck.provider(AppModule_LaunchCountMutableValueFactory.create(
            builder.appModule, rxSharedPreferencesProvider));
    // The formatter is combined with the current user observable in each user component to produce
    // the graduation year string.
    this.graduationYearFormatterProvider =
        DoubleCheck.provider(AppModule_GraduationYearFormatterFactory.create());
    // Built from the persistent register type, not the mutable one. The tabs component exposes it
    // through getRegisterTypeObservable.
    this.registerTypeObservableProvider =
        DoubleCheck.provider(
            AppModule_RegisterTypeObservableFactory.create(
                builder.appModule,
                registerTypeRxPersistentValueProvider));
    this.slideTransactionFactoryProvider =
        DoubleCheck.provider(
            AppModule_SlideTransactionFactoryFactory.create(builder.appModule));
    // Reads the read-only token provider. TabsViewModel is wired with this value.
    this.isValidUserRxValueProvider =
        DoubleCheck.provider(
            IsValidUserRxValue_Factory.create(apiTokenValueProvider));
  }

  /**
   * The first call creates the App through AppModule; later calls return that same cached
   * instance.
   */
  @Override
  public App getApp() {
    return appProvider.get();
  }

  /**
   * Each call builds a new UserCompImpl with its own caches, so two calls yield independent
   * user-level objects while still sharing every app-level provider.
   */
  @Override
  public UserComp plus(UserModule userModule) {
    return new UserCompImpl(userModule);
  }

  /**
   * Collects modules before construction. appModule has no default; domainModule falls back to a
   * new DomainModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private Builder() {}

    /**
     * A missing appModule fails here with IllegalStateException naming the module class, before
     * any wiring happens. The builder keeps its modules, so a second build() returns another
     * component built on the same module objects.
     */
    public AppComp build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (domainModule == null) {
        // A DomainModule with the no-argument constructor is used when the caller supplied none,
        // so the HTTP, API and validator factories always receive a module.
        this.domainModule = new DomainModule();
      }
      return new DaggerAppComp(this);
    }

    /**
     * checkNotNull throws at the setter on null, so the error points at the caller instead of
     * surfacing later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional setter. Passing null throws here; skipping the call leaves the default to build().
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }
  }

  /**
   * Per-user scope. Its providers are cached for the lifetime of this instance, and it reads the
   * app-level providers through DaggerAppComp.this. The entry and activity components nested
   * inside it share these user-level instances.
   */
  private final class UserCompImpl implements UserComp {
    /**
     * Built from UserModule alone. ModelInteractors, the current comparison observable,
     * EntryPresenter and each logout interactor all receive this provider.
     */
    private Provider<Repository> comparisonRepositoryProvider;

    /**
     * Built from UserModule alone, without ModelInteractors. Both isProfessorBeingCompared and
     * ProfsPresenterFactory read it.
     */
    private Provider<Observable<List<Professor>>> professorBeingComparedProvider;

    private Provider<Observable<List<Professor>>> watchPersistedSavedProfessorsProvider;

    private Provider<Observable<User>> currentUserProvider;

    private Provider<Observable<List<Department>>> fetchAllDepartmentsProvider;

    private Provider<Observable<List<Department>>> watchPersistedSavedDepartmentsProvider;

    private Provider<Observable<List<Comparison>>> fetchAndWatchComparisonsProvider;

    private Provider<Observable<String>> graduationYearProvider;

    /**
     * The persistence actions, watchers and predicates below come straight from UserModule and are
     * fed into ModelInteractors, which is their only consumer in this class apart from the
     * comparison repository.
     */
    private Provider<Action1<Professor>> persistProfessorToUserProvider;

    private Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider;

    private Provider<Observable<List<Tag>>> exploreTagsProvider;

    private Provider<Observable<Comparison>> currentComparisonProvider;

    private Provider<Observable<List<Professor>>> fetchAndWatchSavedProfessorsProvider;

    private Provider<Observable<List<Comparison>>> watchPersistedComparisonsProvider;

    private Provider<Action1<Comparison>> persistComparisonToUserProvider;

    private Provider<Action1<Professor>> deletePersistedProfessorProvider;

    private Provider<Action1<Comparison>> deletePeristedComparisonProvider;

    private Provider<Action1<List<Comparison>>> updatePersistedUserComparisonsProvider;

    private Provider<Action1<Department>> removeDepartmentFromPersistedUserProvider;

    private Provider<Action1<Department>> persistDepartmentToUserProvider;

    private Provider<Func1<Department, Boolean>> isDepartmentPersistedToUserProvider;

    private Provider<Action1<List<Department>>> updatePersistedSavedDepartmentsProvider;

    /**
     * The hub of the user scope. Most user-level providers below are produced by a UserModule
     * method that takes this provider.
     */
    private Provider<ModelInteractors> modelInteractorsProvider;

    private Provider<FetchProfessorForId> fetchProfessorForIdProvider;

    private Provider<FetchClassRatingsForProfessor> fetchClassRatingsForProfessorProvider;

    private Provider<Action1<Comparison>> makeComparisonCurrentComparisonProvider;

    private Provider<RemoveProfessorFromCurrentComparison> removeProfessorFromCurrentComparisonProvider;

    private Provider<Action0> removeCurrentComparisonProvider;

    private Provider<AddProfessorToComparison> addProfessorToComparisonProvider;

    private Provider<UpdateSchool> getUpdateSchoolProvider;

    private Provider<UpdateGraduationYear> updateGraduationYearProvider;

    private Provider<UpdatePassword> updatePasswordProvider;

    private Provider<FetchProfessorRateInfo> fetchProfessorRateInfoProvider;

    private Provider<RateProfessorInteractor> rateProfessorInteractorProvider;

    private Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider;

    private Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider;

    private Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider;

    private Provider<IsProfessorSaved> isProfessorSavedProvider;

    private Provider<UpdateComparisonName> updateComparisonNameProvider;

    private Provider<SaveComparison> saveComparisonProvider;

    private Provider<DeleteComparison> deleteComparisonProvider;

    private Provider<IsProfessorBeingCompared> isProfessorBeingComparedProvider;

    private Provider<ListProfessorsInteractor> listProfessorsInteractorProvider;

    private Provider<SearchProfessorsInteractor> searchProfessorsInteractorProvider;

    private Provider<Observable<Void>> monitorAndUpdateSavedDepartmentsFromRemoteProvider;

    private Provider<ToggleSaveProfessor> saveProfessorProvider;

    private Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider;

    private Provider<CompareProfessor> compareProfessorProvider;

    private Provider<ModifyDepartments> addDepartmentsProvider;

    private Provider<ListTaggedProfessorsInteractor> fetchProfessorsForTagsProvider;

    private Provider<UserInteractor> userInteractorProvider;

    /**
     * Stored so the UserModule factories below receive a module that has already passed the null
     * check.
     */
    private UserModule userModule;

    /**
     * Private: only plus(UserModule) on the app component creates these. Passing a null module
     * throws from initialize before any provider is built.
     */
    private UserCompImpl(UserModule userModuleParam) {
      initialize(userModuleParam);
    }

    /**
     * The persistence providers at the top use only the module and must precede
     * modelInteractorsProvider, which takes eleven of them. The providers after that depend on it
     * or on one another, so their relative order matters too.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserModule userModuleParam) {

      this.userModule = Preconditions.checkNotNull(userModuleParam);

      this.updatePersistedUserComparisonsProvider = DoubleCheck.provider(
          UserModule_UpdatePersistedUserComparisonsFactory.create(this.userModule));

      this.persistComparisonToUserProvider = DoubleCheck
          .provider(UserModule_PersistComparisonToUserFactory.create(this.userModule));

      this.deletePeristedComparisonProvider = DoubleCheck
          .provider(UserModule_DeletePeristedComparisonFactory.create(this.userModule));

      this.persistProfessorToUserProvider =
          DoubleCheck.provider(UserModule_PersistProfessorToUserFactory.create(this.userModule));

      this.deletePersistedProfessorProvider =
          DoubleCheck.provider(UserModule_DeletePersistedProfessorFactory.create(this.userModule));

      this.watchPersistedSavedDepartmentsProvider =
          DoubleCheck.provider(UserModule_WatchPersistedSavedDepartmentsFactory.create(this.userModule));

      this.removeDepartmentFromPersistedUserProvider = DoubleCheck.provider(
          UserModule_RemoveDepartmentFromPersistedUserFactory.create(this.userModule));

      this.updatePersistedSavedDepartmentsProvider = DoubleCheck
          .provider(UserModule_UpdatePersistedSavedDepartmentsFactory.create(this.userModule));

      this.persistDepartmentToUserProvider = DoubleCheck
          .provider(UserModule_PersistDepartmentToUserFactory.create(this.userModule));

      this.isDepartmentPersistedToUserProvider = DoubleCheck
          .provider(UserModule_IsDepartmentPersistedToUserFactory.create(this.userModule));

      this.comparisonRepositoryProvider =
          DoubleCheck.provider(UserModule_ComparisonRepositoryFactory.create(this.userModule));

      // ModelInteractors takes eighteen providers: five app-level ones (interactor components, Api
      // wrapper, schedulers, error mapper, error action), the eleven user-level persistence
      // providers and the repository assigned above, then the app-level RxBus and mutable register
      // type.
      this.modelInteractorsProvider = DoubleCheck.provider(ModelInteractors_Factory.create(
          DaggerAppComp.this.interactorComponentsProvider,
          DaggerAppComp.this.apiWrapperProvider,
          DaggerAppComp.this.interactionSchedulersProvider,
          DaggerAppComp.this.errorResultMapperProvider,
          DaggerAppComp.this.errorActionProvider,
          this.updatePersistedUserComparisonsProvider,
          this.persistComparisonToUserProvider,
          this.deletePeristedComparisonProvider,
          this.persistProfessorToUserProvider,
          this.deletePersistedProfessorProvider,
          this.watchPersistedSavedDepartmentsProvider,
          this.removeDepartmentFromPersistedUserProvider,
          this.updatePersistedSavedDepartmentsProvider,
          this.persistDepartmentToUserProvider,
          this.isDepartmentPersistedToUserProvider,
          this.comparisonRepositoryProvider,
          DaggerAppComp.this.rxBusProvider,
          DaggerAppComp.this.registerTypeRxMutableValueProvider));

      // Every provider from here to the end of this method that passes modelInteractorsProvider
      // draws on the same cached ModelInteractors, so they all share one per-user hub.
      this.userInteractorProvider = DoubleCheck
          .provider(UserModule_UserInteractorFactory.create(this.userModule, modelInteractorsProvider));

      // The department adder is also wired into each entry component's RegisterInteractor.
      this.addDepartmentsProvider = DoubleCheck
          .provider(UserModule_AddDepartmentsFactory.create(this.userModule, modelInteractorsProvider));

      // The school updater is read by EntryPresenter and by each SelectSchoolViewModel.
      this.getUpdateSchoolProvider = DoubleCheck
          .provider(UserModule_GetUpdateSchoolFactory.create(this.userModule, modelInteractorsProvider));

      // The current user observable must be assigned before graduationYearProvider, which combines
      // it with the formatter. It is also returned by two getters and injected into three
      // controllers.
      this.currentUserProvider = DoubleCheck
          .provider(UserModule_CurrentUserFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchProfessorRateInfoProvider = DoubleCheck
          .provider(UserModule_FetchProfessorRateInfoFactory.create(this.userModule, modelInteractorsProvider));

      this.rateProfessorInteractorProvider = DoubleCheck
          .provider(UserModule_RateProfessorInteractorFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchAllDepartmentsProvider = DoubleCheck
          .provider(UserModule_FetchAllDepartmentsFactory.create(this.userModule, modelInteractorsProvider));

      // The user's departments feed the department-selection view-model factory, the user and
      // all-departments view models, and ExploreController.
      this.fetchAndWatchUserDepartmentsProvider =
          DoubleCheck
              .provider(UserModule_FetchAndWatchUserDepartmentsFactory.create(this.userModule, modelInteractorsProvider));

      this.toggleSaveDepartmentProvider = DoubleCheck
          .provider(UserModule_ToggleSaveDepartmentFactory.create(this.userModule, modelInteractorsProvider));

      this.exploreTagsProvider =
          DoubleCheck.provider(UserModule_ExploreTagsFactory.create(this.userModule, modelInteractorsProvider));

      this.compareProfessorProvider = DoubleCheck
          .provider(UserModule_CompareProfessorFactory.create(this.userModule, modelInteractorsProvider));

      // Uses only the module. It must still stay above isProfessorBeingComparedProvider, which
      // takes it.
      this.professorBeingComparedProvider =
          DoubleCheck.provider(UserModule_ProfessorBeingComparedFactory.create(userModule));

      this.saveProfessorProvider =
          DoubleCheck.provider(UserModule_SaveProfessorFactory.create(this.userModule, modelInteractorsProvider));

      // Must precede isProfessorSavedProvider. TabsViewModel and ProfsPresenterFactory also read
      // it.
      this.watchPersistedSavedProfessorsProvider = DoubleCheck.provider(
          UserModule_WatchPersistedSavedProfessorsFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchRatingsForProfessorProvider = DoubleCheck
          .provider(UserModule_FetchRatingsForProfessorFactory.create(this.userModule, modelInteractorsProvider));

      this.incrementRatingHelpfulnessProvider = DoubleCheck.provider(
          UserModule_IncrementRatingHelpfulnessFactory.create(this.userModule, modelInteractorsProvider));

      this.decrementRatingHelpfulnessProvider = DoubleCheck.provider(
          UserModule_DecrementRatingHelpfulnessFactory.create(this.userModule, modelInteractorsProvider));

      // Derived from the comparison repository instead of ModelInteractors. TabsController,
      // AddToExistingComparisonController and getCurrentComparisonObservable all receive this one
      // cached observable.
      this.currentComparisonProvider = DoubleCheck.provider(
          UserModule_CurrentComparisonFactory.create(this.userModule, comparisonRepositoryProvider));

      this.removeProfessorFromCurrentComparisonProvider = DoubleCheck.provider(
          UserModule_RemoveProfessorFromCurrentComparisonFactory
              .create(this.userModule, modelInteractorsProvider));

      this.updateComparisonNameProvider = DoubleCheck
          .provider(UserModule_UpdateComparisonNameFactory.create(this.userModule, modelInteractorsProvider));

      this.saveComparisonProvider =
          DoubleCheck.provider(UserModule_SaveComparisonFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchAndWatchSavedProfessorsProvider = DoubleCheck.provider(
          UserModule_FetchAndWatchSavedProfessorsFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchProfessorsForTagsProvider = DoubleCheck
          .provider(UserModule_FetchProfessorsForTagsFactory.create(
              this.userModule, modelInteractorsProvider));

      this.listProfessorsInteractorProvider = DoubleCheck
          .provider(UserModule_ListProfessorsInteractorFactory.create(
              this.userModule, modelInteractorsProvider));

      this.searchProfessorsInteractorProvider = DoubleCheck
          .provider(UserModule_SearchProfessorsInteractorFactory.create(
              this.userModule, modelInteractorsProvider));

      this.fetchAndWatchComparisonsProvider = DoubleCheck
          .provider(UserModule_FetchAndWatchComparisonsFactory.create(
              this.userModule, modelInteractorsProvider));

      this.deleteComparisonProvider =
          DoubleCheck.provider(UserModule_DeleteComparisonFactory.create(this.userModule, modelInteractorsProvider));

      this.fetchClassRatingsForProfessorProvider =
          DoubleCheck
              .provider(UserModule_FetchClassRatingsForProfessorFactory.create(this.userModule, modelInteractorsProvider));

      // Derived from the persisted saved-professors watcher rather than ModelInteractors, so it
      // reflects the same cached observable that TabsViewModel observes.
      this.isProfessorSavedProvider = DoubleCheck
          .provider(UserModule_IsProfessorSavedFactory.create(this.userModule, this.watchPersistedSavedProfessorsProvider));

      // Derived from the module-only professorBeingComparedProvider.
      this.isProfessorBeingComparedProvider = DoubleCheck
          .provider(UserModule_IsProfessorBeingComparedFactory.create(this.userModule, this.professorBeingComparedProvider));

      // Combines the app-level formatter with this user's current user observable. The result is
      // returned by getGradYearObservable and given to SelectGraduationYearViewModel.
      this.graduationYearProvider = DoubleCheck.provider(UserModule_GraduationYearFactory.create(
          this.userModule, DaggerAppComp.this.graduationYearFormatterProvider, currentUserProvider));

      this.updatePasswordProvider =
          DoubleCheck.provider(UserModule_UpdatePasswordFactory.create(this.userModule, this.modelInteractorsProvider));

      this.fetchProfessorForIdProvider =
          DoubleCheck.provider(UserModule_FetchProfessorForIdFactory.create(this.userModule, this.modelInteractorsProvider));

      // An Observable of Void from ModelInteractors. It is handed to TabsViewModel and to nothing
      // else in this class.
      this.monitorAndUpdateSavedDepartmentsFromRemoteProvider = DoubleCheck.provider(
          UserModule_MonitorAndUpdateSavedDepartmentsFromRemoteFactory.create(
              this.userModule,
              this.modelInteractorsProvider));

      // Both comparison actions here use only the module and are consumed only by TabsController
      // injection.
      this.removeCurrentComparisonProvider =
          DoubleCheck.provider(UserModule_RemoveCurrentComparisonFactory.create(this.userModule));

      this.makeComparisonCurrentComparisonProvider =
          DoubleCheck.provider(UserModule_MakeComparisonCurrentComparisonFactory.create(this.userModule));

      this.addProfessorToComparisonProvider =
          DoubleCheck.provider(UserModule_AddProfessorToComparisonFactory.create(
              this.userModule, this.modelInteractorsProvider));

      this.watchPersistedComparisonsProvider =
          DoubleCheck.provider(
              UserModule_WatchPersistedComparisonsFactory.create(
                  this.userModule, this.modelInteractorsProvider));

      this.updateGraduationYearProvider =
          DoubleCheck.provider(UserModule_UpdateGraduationYearFactory.create(
              this.userModule, this.modelInteractorsProvider));
    }

    /**
     * Returns the app-level Settings, so every user component hands out the same instance.
     */
    @Override
    public Settings getSettings() {
      return settingsProvider.get();
    }

    /**
     * Each call creates a new entry component with its own cached presenter, views and login
     * managers, sharing this user's and the app's providers.
     */
    @Override
    public EntryComp plus(EntryModule entryModule) {
      return new EntryCompImpl(entryModule);
    }

    /**
     * Each call creates a new activity component. Activity-scoped objects such as the alert
     * presenter and the Google login manager are therefore separate per activity.
     */
    @Override
    public ActivityComp plus(ActivityModule activityModule) {
      return new ActivityCompImpl(activityModule);
    }

    /**
     * Entry-flow scope. One cached EntryPresenter feeds the completion listeners and view models
     * that the entry screens receive.
     */
    private final class EntryCompImpl implements EntryComp {
      private Provider<Activity> activityProvider;

      private Provider<AppCompatActivity> appCompatActivityProvider;

      private Provider<EntryActivity> entryActivityProvider;

      private Provider<EntryView> entryViewProvider;

      private Provider<Hud> loadingHudProvider;

      private Provider<AlertView> alertViewProvider;

      private Provider<GoogleLoginManager> googleLoginManagerProvider;

      private Provider<LoginInteractor> loginInteractorProvider;

      private Provider<FacebookLoginManager> facebookLoginManagerProvider;

      private Provider<FacebookLoginFuncImpl> facebookLoginFuncImplProvider;

      private Provider<FacebookLoginFunc> facebookLoginFuncProvider;

      private Provider<GoogleLoginFuncImpl> googleLoginFuncImplProvider;

      private Provider<GoogleLoginFunc> googleLoginFuncProvider;

      private Provider<RegisterInteractor> registerInteractorProvider;

      private Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

      private Provider<GoogleLoginInteractor> googleLoginInteractorProvider;

      private Provider<WelcomePresenter.CompletionListener> welcomeCompletionListenerProvider;

      private Provider<SetSchoolViewModel> setSchoolViewModelProvider;

      private Provider<SelectDepartmentPresenter.CompletionListener> selectDepartmentsCompletionListenerProvider;

      private Provider<RxValue<School>> schoolRxValueProvider;

      private Provider<GatekeeperPresenter.CompletionListener> registerCompletionListenerProvider;

      private EntryModule entryModule;

      /**
       * Held as the raw factory and not wrapped in DoubleCheck, so this class adds no caching;
       * EntryPresenter receives the factory as its provider.
       */
      private SchoolsViewModel_Factory schoolsViewModelProvider;

      private Provider<EntryPresenter> entryPresenterProvider;

      private Provider<AlertPresenter> alertPresenterProvider;

      private EntryCompImpl(EntryModule entryModuleParam) {
        initialize(entryModuleParam);
      }

      /**
       * entryModuleParam is null-checked first. The activity, view and presenter providers must be
       * assigned before the providers derived from them, ending with the five
       * EntryPresenter-derived providers.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final EntryModule entryModuleParam) {

        this.entryModule = Preconditions.checkNotNull(entryModuleParam);

        this.entryActivityProvider =
            DoubleCheck.provider(EntryModule_EntryActivityFactory.create(this.entryModule));

        // The view depends on the cached EntryActivity, so it must follow entryActivityProvider.
        this.entryViewProvider =
            DoubleCheck.provider(EntryModule_EntryViewFactory.create(entryModule, entryActivityProvider));

        this.loadingHudProvider = DoubleCheck.provider(
            EntryModule_LoadingHudFactory.create(entryModule));

        // The entry alert view is derived from the entry view. The activity component's alert
        // view, by contrast, comes from its module alone.
        this.alertViewProvider = DoubleCheck.provider(
            EntryModule_AlertViewFactory.create(entryModule, entryViewProvider));

        // Combines the alert view, the app-level error mapper and this component's loading Hud.
        // The entry presenter, the schools view model and SelectDepartmentController share this
        // instance.
        this.alertPresenterProvider = DoubleCheck.provider(
                AlertPresenter_Factory.create(
                    alertViewProvider,
                    DaggerAppComp.this.errorResultMapperProvider,
                    loadingHudProvider));

        // The unqualified modelInteractorsProvider resolves to the enclosing UserCompImpl field,
        // so login uses the same per-user hub.
        this.loginInteractorProvider = DoubleCheck.provider(
            EntryModule_LoginInteractorFactory.create(entryModule,
                modelInteractorsProvider));

        // FacebookLoginManager is built from this Activity provider, while GoogleLoginManager
        // below is built from the AppCompatActivity provider; both come from the entry module.
        this.activityProvider =
            DoubleCheck.provider(EntryModule_ActivityFactory.create(this.entryModule));

        this.facebookLoginManagerProvider = DoubleCheck
                .provider(FacebookLoginManager_Factory
                        .create(activityProvider));

        // The Facebook login function receives the shared interactor components as well as its
        // manager. The Google login function receives only its manager.
        this.facebookLoginFuncImplProvider =
            DoubleCheck.provider(FacebookLoginFuncImpl_Factory.create(
                    facebookLoginManagerProvider,
                    DaggerAppComp.this.interactorComponentsProvider));

        this.facebookLoginFuncProvider = DoubleCheck
            .provider(EntryModule_FacebookLoginFuncFactory.create(entryModule, facebookLoginFuncImplProvider));

        this.appCompatActivityProvider =
            DoubleCheck.provider(EntryModule_AppCompatActivityFactory.create(this.entryModule));

        this.googleLoginManagerProvider = DoubleCheck.provider(GoogleLoginManager_Factory
                .create(
                        appCompatActivityProvider));

        this.googleLoginFuncImplProvider = DoubleCheck.provider(GoogleLoginFuncImpl_Factory.create(
            googleLoginManagerProvider));

        this.googleLoginFuncProvider = DoubleCheck
            .provider(EntryModule_GoogleLoginFuncFactory.create(
                entryModule,
                googleLoginFuncImplProvider));

        // RegisterInteractor combines both login functions with the user-level user interactor and
        // department adder and the app-level mutable register type. It must be assigned before the
        // Facebook and Google login interactors, which are both derived from it.
        this.registerInteractorProvider = DoubleCheck.provider(RegisterInteractor_Factory.create(
            DaggerAppComp.this.interactorComponentsProvider,
            this.facebookLoginFuncProvider,
            this.googleLoginFuncProvider,
            UserCompImpl.this.userInteractorProvider,
            UserCompImpl.this.addDepartmentsProvider,
            DaggerAppComp.this.registerTypeRxMutableValueProvider));

        this.facebookLoginInteractorProvider =
            DoubleCheck.provider(
                EntryModule_FacebookLoginInteractorFactory.create(
                    this.entryModule,
                    this.registerInteractorProvider));

        this.googleLoginInteractorProvider =
            DoubleCheck.provider(
                EntryModule_GoogleLoginInteractorFactory.create(
                    this.entryModule,
                    this.registerInteractorProvider));

        // The same three inputs as the activity component's getSchoolsViewModel, but with this
        // entry component's alert presenter.
        this.schoolsViewModelProvider =
            SchoolsViewModel_Factory.create(DaggerAppComp.this.popularSchoolsObservableProvider,
                DaggerAppComp.this.searchSchoolsInteractorProvider, alertPresenterProvider);

        // Takes ten providers spanning three scopes: entry views and interactors, the schools
        // view-model factory, and the user-level school updater and comparison repository.
        // EntryActivity receives the resulting presenter directly.
        this.entryPresenterProvider = DoubleCheck
            .provider(
                EntryModule_EntryPresenterFactory.create(
                    this.entryModule,
                    entryViewProvider,
                    loadingHudProvider,
                    alertPresenterProvider,
                    loginInteractorProvider,
                    registerInteractorProvider,
                    facebookLoginInteractorProvider,
                    googleLoginInteractorProvider,
                    schoolsViewModelProvider,
                    UserCompImpl.this.getUpdateSchoolProvider,
                    UserCompImpl.this.comparisonRepositoryProvider));

        // The five providers below all pass entryPresenterProvider to EntryModule. Each is
        // therefore derived from the one cached presenter, and all five must stay after it.
        this.welcomeCompletionListenerProvider =
            DoubleCheck.provider(
                EntryModule_WelcomeCompletionListenerFactory.create(
                    this.entryModule,
                    this.entryPresenterProvider));

        this.setSchoolViewModelProvider =
            DoubleCheck.provider(
                EntryModule_SetSchoolViewModelFactory.create(
                    this.entryModule,
                    this.entryPresenterProvider));

        this.selectDepartmentsCompletionListenerProvider =
            DoubleCheck.provider(
                EntryModule_SelectDepartmentsCompletionListenerFactory.create(
                    this.entryModule,
                    this.entryPresenterProvider));

        this.schoolRxValueProvider =
            DoubleCheck.provider(
                EntryModule_SchoolRxValueFactory.create(
                    this.entryModule,
                    this.entryPresenterProvider));

        this.registerCompletionListenerProvider =
            DoubleCheck.provider(
                EntryModule_RegisterCompletionListenerFactory.create(
                    this.entryModule,
                    this.entryPresenterProvider));
      }

      /**
       * Each public inject delegates to a private helper that performs the member injections and
       * returns the instance.
       */
      @Override
      public void inject(EntryActivity entryActivity) {
        injectEntryActivity(entryActivity);
      }

      @Override
      public void inject(WelcomeController entryWelcomeController) {
        injectWelcomeController(entryWelcomeController);
      }

      @Override
      public void inject(SetSchoolController setSchoolController) {
        injectSetSchoolController(setSchoolController);
      }

      @Override
      public void inject(SelectDepartmentController selectDepartmentController) {
        injectSelectDepartmentController(selectDepartmentController);
      }

      @Override
      public void inject(GatekeeperController gatekeeperController) {
        injectGatekeeperController(gatekeeperController);
      }

      /**
       * The Facebook and Google managers injected here are the same cached instances behind the
       * login functions, so the activity and the login flow act on shared manager objects.
       */
      private EntryActivity injectEntryActivity(EntryActivity instance) {
        EntryActivity_MembersInjector.injectEntryPresenter(instance, entryPresenterProvider.get());
        EntryActivity_MembersInjector.injectFbLoginManager(instance, facebookLoginManagerProvider.get());
        EntryActivity_MembersInjector.injectGoogleLoginManager(instance, googleLoginManagerProvider.get());
        return instance;
      }

      private WelcomeController injectWelcomeController(WelcomeController instance) {
        // The welcome controller receives the completion listener derived from the shared
        // presenter.
        WelcomeController_MembersInjector.injectBindPresenter(instance, welcomeCompletionListenerProvider.get());
        return instance;
      }

      private SetSchoolController injectSetSchoolController(SetSchoolController instance) {
        SetSchoolController_MembersInjector.injectViewModel(instance, setSchoolViewModelProvider.get());
        return instance;
      }

      private SelectDepartmentController injectSelectDepartmentController(SelectDepartmentController
                                                                                  instance) {
        // Passes five values at once, including the app-level DepartmentsInteractor and this
        // component's alert presenter and loading Hud, to a single injectBindPresenter call.
        SelectDepartmentController_MembersInjector.injectBindPresenter(instance, selectDepartmentsCompletionListenerProvider.get(),
                schoolRxValueProvider.get(),
                DaggerAppComp.this.departmentsInteractorProvider.get(),
                alertPresenterProvider.get(),
                loadingHudProvider.get());
        return instance;
      }

      private GatekeeperController injectGatekeeperController(GatekeeperController instance) {
        // The validators are obtained from the app's DomainModule on each injection, so every
        // GatekeeperController receives validators that were not cached by this class.
        GatekeeperController_MembersInjector.injectBindPresenter(instance, registerCompletionListenerProvider.get(),
                DomainModule_UsernameValidatorFactory.proxyUsernameValidator(DaggerAppComp.this.domainModule),
                DomainModule_PasswordValidatorFactory.proxyPasswordValidator(DaggerAppComp.this.domainModule));
        return instance;
      }
    }

    /**
     * Activity scope. It caches the professor to rate, alert handling, login manager and logout
     * for one activity, and is the parent of any tabs components created with plus(TabsModule).
     */
    private final class ActivityCompImpl implements ActivityComp {
      /**
       * The professor slot shared by the rate action and by both professor-to-rate observables,
       * which tie each activity's rate requests to its observers.
       */
      private Provider<RxMutableValue<Professor>> professorRxMutableValueProvider;

      private Provider<Observable<Professor>> professorToRateObservableCachedProvider;

      private Provider<AppCompatActivity> appCompatActivityProvider;

      private Provider<GoogleLoginManager> googleLoginManagerProvider;

      private Provider<AlertView> alertViewProvider;

      private Provider<Hud> loadingHudProvider;

      private Provider<AlertPresenter> alertPresenterProvider;

      /**
       * A Func1 that turns an observable of department lists into a DepartmentSelectionViewModel.
       * It is built from the user's departments and the toggle-save interactor, and
       * ProfileAllDepartmentsViewModel receives it.
       */
      private Provider<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>> departmentSelectionViewModelFactoryProvider;

      /**
       * The rate action is injected into most professor-facing controllers and into
       * ProfsPresenterFactory.
       */
      private Provider<Action1<? super Professor>> rateProfessorActionProvider;

      /**
       * Built from the app-level settingsProvider; the unqualified name in initialize resolves to
       * the outer app component's field.
       */
      private Provider<IncrementCompareButtonShownCount> incrementCompareButtonShownCountProvider;

      private Provider<ProfsPresenterFactory> profsPresenterFactoryProvider;

      private Provider<SaveRecentSearchAction> saveRecentSearchActionProvider;

      private Provider<DeleteRecentSearchAction> deleteRecentSearchActionProvider;

      private Provider<Observable<List<String>>> recentSearchesObservableProvider;

      private Provider<Logout> logoutInteractorProvider;

      private Provider<Observable<Professor>> professorToRateObservableProvider;

      private Provider<ShareProfessor> shareProfessorActionProvider;

      /**
       * Held so the private view-model helpers below can call the module's proxy methods on each
       * request.
       */
      private ActivityModule activityModule;

      private ActivityCompImpl(ActivityModule activityModuleParam) {
        initialize(activityModuleParam);
      }

      /**
       * The module is null-checked first. The mutable professor value must precede the observables
       * and the rate action built from it, and alertView and loadingHud must precede
       * alertPresenter.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final ActivityModule activityModuleParam) {

        this.activityModule = Preconditions.checkNotNull(activityModuleParam);

        this.professorRxMutableValueProvider = DoubleCheck
            .provider(ActivityModule_ProfessorRxMutableValueFactory.create(this.activityModule));

        // The cached observable returned by getProfessorToRateObservable. TabsViewModel receives a
        // second observable, built by a different module method from the same mutable value.
        this.professorToRateObservableCachedProvider = DoubleCheck
            .provider(ActivityModule_ProfessorToRateObservableCachedFactory.create(this.activityModule,
                professorRxMutableValueProvider));

        // An AppCompatActivity-based Google login manager that belongs to this activity. It is
        // separate from the one cached in any entry component.
        this.appCompatActivityProvider = DoubleCheck.provider(
                ActivityModule_AppCompatActivityFactory.create(activityModule));

        this.googleLoginManagerProvider = DoubleCheck.provider(
            GoogleLoginManager_Factory.create(appCompatActivityProvider));

        this.alertViewProvider = DoubleCheck.provider(
                ActivityModule_AlertViewFactory.create(activityModule));

        // The loading Hud is built through the app-level HudFactory. getHud in the tabs component
        // returns this same cached Hud.
        this.loadingHudProvider = DoubleCheck.provider(
            ActivityModule_LoadingHudFactory.create(activityModule, DaggerAppComp.this.hudFactoryProvider));

        // Wired like the entry component's presenter but with this activity's view and Hud. It is
        // shared by TabsActivity, the tabs controllers and the rate screen.
        this.alertPresenterProvider = DoubleCheck.provider(
            AlertPresenter_Factory.create(
                alertViewProvider,
                DaggerAppComp.this.errorResultMapperProvider,
                loadingHudProvider));

        this.departmentSelectionViewModelFactoryProvider =
            DoubleCheck.provider(ActivityModule_DepartmentSelectionViewModelFactoryFactory.create(
                activityModule, UserCompImpl.this.fetchAndWatchUserDepartmentsProvider,
                UserCompImpl.this.toggleSaveDepartmentProvider));

        this.rateProfessorActionProvider =
            DoubleCheck.provider(ActivityModule_RateProfessorActionFactory.create(
                activityModule, professorRxMutableValueProvider));

        this.shareProfessorActionProvider =
            DoubleCheck.provider(ActivityModule_ShareProfessorActionFactory.create(activityModule));

        this.incrementCompareButtonShownCountProvider =
            DoubleCheck.provider(ActivityModule_IncrementCompareButtonShownCountFactory.create(this.activityModule,
                settingsProvider));

        // ProfsPresenterFactory takes seven providers: the rate and share actions, the activity's
        // compare-button counter, and user-level compare, being-compared, toggle-save and
        // saved-professors providers.
        this.profsPresenterFactoryProvider = DoubleCheck.
            provider(ProfsPresenterFactory_Factory.create(
                rateProfessorActionProvider,
                shareProfessorActionProvider,
                UserCompImpl.this.compareProfessorProvider,
                UserCompImpl.this.professorBeingComparedProvider,
                UserCompImpl.this.saveProfessorProvider,
                UserCompImpl.this.watchPersistedSavedProfessorsProvider,
                incrementCompareButtonShownCountProvider));

        // The three recent-search providers come from the module alone. The tabs component only
        // exposes them through getters.
        this.saveRecentSearchActionProvider =
            DoubleCheck.provider(ActivityModule_SaveRecentSearchActionFactory.create(activityModule));

        this.deleteRecentSearchActionProvider =
            DoubleCheck.provider(ActivityModule_DeleteRecentSearchActionFactory.create(activityModule));

        this.recentSearchesObservableProvider =
            DoubleCheck.provider(ActivityModule_RecentSearchesObservableFactory.create(activityModule));

        // Logout is wired with the App, the mutable token, the persistent register type, this
        // activity's Google login manager, Settings and the comparison repository. These span the
        // app, user and activity scopes.
        this.logoutInteractorProvider =
            DoubleCheck.provider(ActivityModule_LogoutInteractorFactory.create(
                activityModule,
                DaggerAppComp.this.appProvider,
                DaggerAppComp.this.apiTokenMutableValueProvider,
                DaggerAppComp.this.registerTypeRxPersistentValueProvider,
                googleLoginManagerProvider,
                DaggerAppComp.this.settingsProvider,
                UserCompImpl.this.comparisonRepositoryProvider));

        this.professorToRateObservableProvider = DoubleCheck
            .provider(ActivityModule_ProfessorToRateObservableFactory.create(this.activityModule, this.professorRxMutableValueProvider));
      }

      /**
       * Returns the cached observable, not the one TabsViewModel uses.
       */
      @Override
      public Observable<Professor> getProfessorToRateObservable() {
        return this.professorToRateObservableCachedProvider.get();
      }

      /**
       * The same cached user observable that the tabs component's getCurrentUser returns.
       */
      @Override
      public Observable<User> getUserObservable() {
        return UserCompImpl.this.currentUserProvider.get();
      }

      @Override
      public FetchProfessorRateInfo getFetchProfessorRateInfo() {
        return UserCompImpl.this.fetchProfessorRateInfoProvider.get();
      }

      @Override
      public RateProfessorInteractor getRateProfessorInteractor() {
        return UserCompImpl.this.rateProfessorInteractorProvider.get();
      }

      @Override
      public void inject(TabsActivity tabsActivity) {
        injectTabsActivity(tabsActivity);
      }

      /**
       * ProfileAllDepartmentsController can be injected here or through the tabs component. Both
       * paths perform the same two injections, and each builds a new view model.
       */
      @Override
      public void inject(ProfileAllDepartmentsController
                             profileAllDepartmentsController) {
        injectProfileAllDepartmentsController(profileAllDepartmentsController);
      }

      @Override
      public void inject(RateProfessorController rateProfessorController) {
        injectRateProfessorController(rateProfessorController);
      }

      /**
       * Each call creates a new tabs component that shares this activity's providers and the
       * user's and app's ones.
       */
      @Override
      public TabsComp plus(TabsModule tabsModule) {
        return new TabsCompImpl(tabsModule);
      }

      /**
       * Tabs scope. It caches navigation, overlay, display actions and bottom-sheet objects, and
       * combines them with activity, user and app providers in the controller injections.
       */
      private final class TabsCompImpl implements TabsComp {
        private Provider<DisplayOverlay> displayOverlayProvider;

        private Provider<PeekProfessor> showPeekViewActionProvider;

        private Provider<Vibrator> osVibratorProvider;

        /**
         * The app's own peek Vibrator, built from the platform Vibrator provider above it. Only
         * this wrapped form is exposed through getVibrator.
         */
        private Provider<com.ralleria.ratemyprofessors.ui.components.peek.Vibrator> vibratorProvider;

        private Provider<NavigationBar> navigationBarProvider;

        private Provider<TabLayout> tabLayoutProvider;

        private Provider<DisplayWebViewController> displayWebViewControllerProvider;

        /**
         * An Action2 taking two Controllers, built with the app-level slide transaction factory.
         * displayProfessorProvider is built from it and must follow it.
         */
        private Provider<Action2<Controller, Controller>> displayControllerProvider;

        private Provider<Action2<Controller, Professor>> displayProfessorProvider;

        private Provider<TabsViewModel> tabsViewModelProvider;

        /**
         * The two-argument flag action is built from the web-view controller and injected into the
         * comments controller. The one-argument version below wraps it and is given to
         * CompareController.
         */
        private Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingFromControllerProvider;

        private Provider<Action1<ProfessorRating>> displayFlagProfessorRatingProvider;

        private Provider<Action1<Comparison>> displayComparisonProvider;

        private Provider<DockedBottomSheet> dockedBottomSheetProvider;

        private Provider<CompareController.Delegate> compareControllerDelegateProvider;

        private Provider<AddToExistingComparisonController.Delegate> addToExistingComparisonDelegateProvider;

        private TabsModule tabsModule;

        private TabsCompImpl(TabsModule tabsModuleParam) {
          initialize(tabsModuleParam);
        }

        /**
         * The module is null-checked first. displayOverlay, osVibrator, displayController and
         * displayFlagProfessorRatingFromController must each precede the provider derived from
         * them.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TabsModule tabsModuleParam) {

          this.tabsModule = Preconditions.checkNotNull(tabsModuleParam);

          this.displayOverlayProvider =
              DoubleCheck.provider(TabsModule_DisplayOverlayFactory.create(this.tabsModule));

          // The peek action is built from the cached display overlay, so the peek action and the
          // controllers that receive the overlay use the same overlay object.
          this.showPeekViewActionProvider =
              DoubleCheck.provider(TabsModule_ShowPeekViewActionFactory.create(this.tabsModule,
                  displayOverlayProvider));

          this.osVibratorProvider =
              DoubleCheck.provider(TabsModule_OsVibratorFactory.create(this.tabsModule));

          this.vibratorProvider = DoubleCheck
              .provider(TabsModule_VibratorFactory.create(this.tabsModule, osVibratorProvider));

          this.navigationBarProvider =
              DoubleCheck.provider(TabsModule_NavigationBarFactory.create(this.tabsModule));

          this.tabLayoutProvider =
              DoubleCheck.provider(TabsModule_TabLayoutFactory.create(this.tabsModule));

          this.displayWebViewControllerProvider =
              DoubleCheck.provider(
                  TabsModule_DisplayWebViewControllerFactory.create(this.tabsModule));

          this.displayControllerProvider = DoubleCheck
              .provider(TabsModule_DisplayControllerFactory.create(
                  this.tabsModule,
                  DaggerAppComp.this.slideTransactionFactoryProvider));

          this.displayProfessorProvider =
              DoubleCheck.provider(TabsModule_DisplayProfessorFactory.create(this.tabsModule,
                  displayControllerProvider));

          // TabsViewModel takes six providers from three scopes: the app-level user check and
          // RxBus, the activity's professor-to-rate observable and logout, and the user's
          // department monitor and saved-professors watcher.
          this.tabsViewModelProvider = DoubleCheck.provider(
              TabsViewModel_Factory.create(DaggerAppComp.this.isValidUserRxValueProvider,
                  ActivityCompImpl.this.professorToRateObservableProvider,
                  DaggerAppComp.this.rxBusProvider,
                  ActivityCompImpl.this.logoutInteractorProvider,
                  UserCompImpl.this.monitorAndUpdateSavedDepartmentsFromRemoteProvider,
                  UserCompImpl.this.watchPersistedSavedProfessorsProvider));

          this.displayFlagProfessorRatingFromControllerProvider =
              DoubleCheck.provider(
                  TabsModule_DisplayFlagProfessorRatingFromControllerFactory.create(
                      this.tabsModule,
                      displayWebViewControllerProvider));

          this.displayComparisonProvider =
              DoubleCheck.provider(
                  TabsModule_DisplayComparisonFactory.create(this.tabsModule));

          this.displayFlagProfessorRatingProvider =
              DoubleCheck.provider(TabsModule_DisplayFlagProfessorRatingFactory.create(
                  tabsModule, displayFlagProfessorRatingFromControllerProvider));

          this.dockedBottomSheetProvider =
              DoubleCheck.provider(TabsModule_DockedBottomSheetFactory.create(tabsModule));

          this.compareControllerDelegateProvider =
              DoubleCheck.provider(TabsModule_CompareControllerDelegateFactory.create
                      (tabsModule));

          this.addToExistingComparisonDelegateProvider =
              DoubleCheck.provider(TabsModule_AddToExistingComparisonDelegateFactory.create(tabsModule));
        }

        @Override
        public void inject(ExploreTagsCard exploreTagsCard) {
          injectExploreTagsCard(exploreTagsCard);
        }

        @Override
        public void inject(DepartmentsCard departmentsCard) {
          injectDepartmentsCard(departmentsCard);
        }

        @Override
        public void inject(TopProfessorsCard topProfessorsCard) {
          injectTopProfessorsCard(topProfessorsCard);
        }

        /**
         * The getters that return UserCompImpl providers hand out per-user instances, so every
         * tabs component of one user receives the same objects.
         */
        @Override
        public FetchRatingsForProfessor getFetchRatingsForProfessor() {
          return UserCompImpl.this.fetchRatingsForProfessorProvider.get();
        }

        @Override
        public IncrementRatingHelpfulness getIncrementRatingHelpfulness() {
          return UserCompImpl.this.incrementRatingHelpfulnessProvider.get();
        }

        @Override
        public DecrementRatingHelpfulness getDecrementRatingHelpfulness() {
          return UserCompImpl.this.decrementRatingHelpfulnessProvider.get();
        }

        @Override
        public Observable<Comparison> getCurrentComparisonObservable() {
          return UserCompImpl.this.currentComparisonProvider.get();
        }

        @Override
        public ToggleSaveProfessor getToggleSaveProfessor() {
          return UserCompImpl.this.saveProfessorProvider.get();
        }

        @Override
        public RemoveProfessorFromCurrentComparison getRemoveProfessorFromCurrentComparison() {
          return UserCompImpl.this.removeProfessorFromCurrentComparisonProvider.get();
        }

        @Override
        public UpdateComparisonName getUpdateComparisonName() {
          return UserCompImpl.this.updateComparisonNameProvider.get();
        }

        @Override
        public SaveComparison getSaveComparison() {
          return UserCompImpl.this.saveComparisonProvider.get();
        }

        @Override
        public Observable<List<Professor>> getSavedProfessorsObservable() {
          // getSavedProfessors further down returns this same cached observable, so both getters
          // yield one object.
          return UserCompImpl.this.fetchAndWatchSavedProfessorsProvider.get();
        }

        @Override
        public Observable<List<Department>> getAllDepartments() {
          return UserCompImpl.this.fetchAllDepartmentsProvider.get();
        }

        @Override
        public Observable<List<Tag>> getExploreTags() {
          return UserCompImpl.this.exploreTagsProvider.get();
        }

        @Override
        public ListTaggedProfessorsInteractor getListTaggedProfessorsInteractor() {
          return UserCompImpl.this.fetchProfessorsForTagsProvider.get();
        }

        @Override
        public ListProfessorsInteractor getListProfessorsInteractor() {
          return UserCompImpl.this.listProfessorsInteractorProvider.get();
        }

        @Override
        public SearchProfessorsInteractor getSearchProfessorsInteractor() {
          return UserCompImpl.this.searchProfessorsInteractorProvider.get();
        }

        @Override
        public SaveRecentSearchAction getSaveRecentSearchAction() {
          // The recent-search getters read activity-level providers that were built from the
          // module alone.
          return saveRecentSearchActionProvider.get();
        }

        @Override
        public DeleteRecentSearchAction getDeleteRecentSearchAction() {
          return deleteRecentSearchActionProvider.get();
        }

        @Override
        public Observable<List<String>> getRecentSearchesObservable() {
          return recentSearchesObservableProvider.get();
        }

        @Override
        public Observable<List<Professor>> getSavedProfessors() {
          return UserCompImpl.this.fetchAndWatchSavedProfessorsProvider.get();
        }

        @Override
        public ProfsPresenterFactory getProfessorsViewModelFactory() {
          // Returns the activity's cached factory; TopProfessorsCard is injected with the same
          // instance.
          return profsPresenterFactoryProvider.get();
        }

        @Override
        public PeekProfessor getPeekProfessor() {
          return showPeekViewActionProvider.get();
        }

        @Override
        public Observable<List<Comparison>> getComparisonsObservable() {
          return UserCompImpl.this.fetchAndWatchComparisonsProvider.get();
        }

        @Override
        public DeleteComparison getDeleteComparison() {
          return UserCompImpl.this.deleteComparisonProvider.get();
        }

        @Override
        public FetchClassRatingsForProfessor getFetchClassRatingsForProfessor() {
          return UserCompImpl.this.fetchClassRatingsForProfessorProvider.get();
        }

        @Override
        public IsProfessorSaved isProfessorSaved() {
          return UserCompImpl.this.isProfessorSavedProvider.get();
        }

        @Override
        public IsProfessorBeingCompared isProfessorBeingCompared() {
          return UserCompImpl.this.isProfessorBeingComparedProvider.get();
        }

        @Override
        public IncrementCompareButtonShownCount
        getIncrementCompareButtonShownCount() {
          return incrementCompareButtonShownCountProvider.get();
        }

        @Override
        public Logout getLogoutInteractor() {
          return logoutInteractorProvider.get();
        }

        @Override
        public Observable<User> getCurrentUser() {
          return UserCompImpl.this.currentUserProvider.get();
        }

        @Override
        public AlertPresenter getAlertPresenter() {
          return alertPresenterProvider.get();
        }

        @Override
        public DepartmentSelectionViewModel getUserDepartmentsSelectionViewModel() {
          // Delegates to the activity helper, which builds a new view model on every call.
          return ActivityCompImpl.this.getUserDepartmentsDepartmentSelectionViewModel();
        }

        @Override
        public Observable<String> getGradYearObservable() {
          return UserCompImpl.this.graduationYearProvider.get();
        }

        @Override
        public Observable<RegisterType> getRegisterTypeObservable() {
          return DaggerAppComp.this.registerTypeObservableProvider.get();
        }

        @Override
        public PasswordValidator getPasswordValidator() {
          // Calls into the app's DomainModule on every request, so this class caches no validator.
          return DomainModule_PasswordValidatorFactory.proxyPasswordValidator(DaggerAppComp.this.domainModule);
        }

        @Override
        public UpdatePassword getUpdatePassword() {
          return UserCompImpl.this.updatePasswordProvider.get();
        }

        @Override
        public Hud getHud() {
          // Returns the activity's cached Hud, the same one its AlertPresenter was built with.
          return ActivityCompImpl.this.loadingHudProvider.get();
        }

        @Override
        public com.ralleria.ratemyprofessors.ui.components.peek.Vibrator getVibrator() {
          return vibratorProvider.get();
        }

        @Override
        public FetchProfessorForId getFetchProfessorForId() {
          return UserCompImpl.this.fetchProfessorForIdProvider.get();
        }

        @Override
        public void inject(SavedController savedController) {
          injectSavedController(savedController);
        }

        @Override
        public void inject(MeTabController meTabController) {
          injectMeTabController(meTabController);
        }

        @Override
        public void inject(SearchProfessorsController searchProfessorsController) {
          injectSearchProfessorsController(searchProfessorsController);
        }

        @Override
        public void inject(ProfileController profileController) {
          injectProfileController(profileController);
        }

        @Override
        public void inject(AboutController aboutController) {
          injectAboutController(aboutController);
        }

        @Override
        public void inject(SelectSchoolController selectSchoolController) {
          injectSelectSchoolController(selectSchoolController);
        }

        @Override
        public void inject(TabsController tabsController) {
          injectTabsController(tabsController);
        }

        @Override
        public void inject(ExploreController exploreController) {
          injectExploreController(exploreController);
        }

        @Override
        public void inject(SelectGraduationYearController selectGraduationYearController) {
          injectSelectGraduationYearController(selectGraduationYearController);
        }

        @Override
        public void inject(ProfileAllDepartmentsController profileAllDepartmentsController) {
          injectProfileAllDepartmentsController(profileAllDepartmentsController);
        }

        @Override
        public void inject(AllDepartmentsController allDepartmentsController) {
          injectAllDepartmentsController(allDepartmentsController);
        }

        @Override
        public void inject(ProfessorsForDepartmentController profDepController) {
          injectProfessorsForDepartmentController(profDepController);
        }

        @Override
        public void inject(ProfessorsForTagsController professorsForTagsController) {
          injectProfessorsForTagsController(professorsForTagsController);
        }

        @Override
        public void inject(ProfessorDetailsClassesController professorDetailsClassesController) {
        }

        @Override
        public void inject(ProfessorDetailsRatingsController professorDetailsRatingsController) {
          injectProfessorDetailsRatingsController(professorDetailsRatingsController);
        }

        @Override
        public void inject(ProfessorDetailsCommentsController professorDetailsCommentsController) {
          injectProfessorDetailsCommentsController(professorDetailsCommentsController);
        }

        @Override
        public void inject(ProfessorDetailsController professorDetailsController) {
          injectProfessorDetailsController(professorDetailsController);
        }

        @Override
        public void inject(ViewPagerController viewPagerController) {
          injectViewPagerController(viewPagerController);
        }

        @Override
        public void inject(SavedProfessorsController savedProfessorsController) {
          injectSavedProfessorsController(savedProfessorsController);
        }

        @Override
        public void inject(SavedComparisonsController savedComparisonsController) {
          injectSavedComparisonsController(savedComparisonsController);
        }

        @Override
        public void inject(CompareController compareController) {
          injectCompareController(compareController);
        }

        @Override
        public void inject(PeekController peekController) {
        }

        @Override
        public void inject(AddToExistingComparisonController
                                   addToExistingComparisonController) {
          injectAddToExistingComparisonController(addToExistingComparisonController);
        }

        @Override
        public void inject(ChangePasswordController changePasswordController) {
          injectChangePasswordController(changePasswordController);
        }

        private ExploreTagsCard injectExploreTagsCard(ExploreTagsCard instance) {
          // The card receives the activity's shared alert presenter and the user's cached explore
          // tags.
          ExploreTagsCard_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
          ExploreTagsCard_MembersInjector.injectExploreTags(instance, UserCompImpl.this.exploreTagsProvider.get());
          return instance;
        }

        private DepartmentsCard injectDepartmentsCard(DepartmentsCard instance) {
          // Each injection builds a new user-departments selection view model through the activity
          // helper.
          DepartmentsCard_MembersInjector.injectDepSelViewModel(instance, getUserDepartmentsDepartmentSelectionViewModel());
          return instance;
        }

        private TopProfessorsCard injectTopProfessorsCard(TopProfessorsCard instance) {
          // Receives the same presenter factory and peek action that the tabs getters return.
          TopProfessorsCard_MembersInjector.injectProfsPresenterFactory(instance, profsPresenterFactoryProvider.get());
          TopProfessorsCard_MembersInjector.injectPeekProfessor(instance, showPeekViewActionProvider.get());
          return instance;
        }

        private SavedController injectSavedController(SavedController instance) {
          // Fills the navigation bar and tab layout through ViewPagerController_MembersInjector,
          // the same two calls as injectViewPagerController and injectMeTabController.
          ViewPagerController_MembersInjector.injectNavBar(instance, navigationBarProvider.get());
          ViewPagerController_MembersInjector.injectTabLayout(instance, tabLayoutProvider.get());
          return instance;
        }

        private MeTabController injectMeTabController(MeTabController instance) {
          ViewPagerController_MembersInjector.injectNavBar(instance, navigationBarProvider.get());
          ViewPagerController_MembersInjector.injectTabLayout(instance, tabLayoutProvider.get());
          return instance;
        }

        private SearchProfessorsController injectSearchProfessorsController
                (SearchProfessorsController instance) {
          // The AppBarLayout is fetched through the module's proxy on each injection; no provider
          // caches it here.
          SearchProfessorsController_MembersInjector.injectAppBarLayout(instance, TabsModule_AppBarLayoutFactory.proxyAppBarLayout(tabsModule));
          SearchProfessorsController_MembersInjector.injectNavigationBar(instance, navigationBarProvider.get());
          SearchProfessorsController_MembersInjector.injectDisplayOverlay(instance, displayOverlayProvider.get());
          SearchProfessorsController_MembersInjector.injectDisplayWebViewController(instance, displayWebViewControllerProvider.get());
          SearchProfessorsController_MembersInjector.injectDisplayProfessor(instance, displayProfessorProvider.get());
          SearchProfessorsController_MembersInjector.injectFetchAndWatchUserDepartments
                  (instance, UserCompImpl.this.fetchAllDepartmentsProvider.get());
          SearchProfessorsController_MembersInjector.injectTags(instance, UserCompImpl.this.exploreTagsProvider.get());
          SearchProfessorsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          return instance;
        }

        private ProfileController injectProfileController(ProfileController instance) {
          // The profile receives the controller-display action, the shared overlay and an
          // AppBarLayout obtained through the module's proxy.
          ProfileController_MembersInjector.injectDisplayController(instance, displayControllerProvider.get());
          ProfileController_MembersInjector.injectDisplayOverlay(instance, displayOverlayProvider.get());
          ProfileController_MembersInjector.injectAppBarLayout(instance, TabsModule_AppBarLayoutFactory.proxyAppBarLayout(tabsModule));
          return instance;
        }

        private AboutController injectAboutController(AboutController instance) {
          AboutController_MembersInjector.injectDisplayWebViewController(instance, displayWebViewControllerProvider.get());
          return instance;
        }

        private SelectSchoolController injectSelectSchoolController(SelectSchoolController instance) {
          // Each injection builds a new SelectSchoolViewModel, which in turn builds a new
          // SchoolsViewModel.
          SelectSchoolController_MembersInjector.injectViewModel(instance, getSelectSchoolViewModel());
          return instance;
        }

        private TabsController injectTabsController(TabsController instance) {
          // TabsController receives seven values: the cached TabsViewModel, five user-level
          // comparison providers, and the app-level Settings.
          TabsController_MembersInjector.injectViewModel(instance, tabsViewModelProvider.get());
          TabsController_MembersInjector.injectCurrentComparisonObservable(instance, UserCompImpl.this.currentComparisonProvider.get());
          TabsController_MembersInjector.injectRemoveCurrentComparison(instance, UserCompImpl.this.removeCurrentComparisonProvider.get());
          TabsController_MembersInjector.injectMakeComparisonCurrentComparison(instance, UserCompImpl.this.makeComparisonCurrentComparisonProvider.get());
          TabsController_MembersInjector.injectAddProfessorToComparison(instance, UserCompImpl.this.addProfessorToComparisonProvider.get());
          TabsController_MembersInjector.injectWatchPersistedComparisons(instance, UserCompImpl.this.watchPersistedComparisonsProvider.get());
          TabsController_MembersInjector.injectSettings(instance, DaggerAppComp.this.settingsProvider.get());
          return instance;
        }

        private ExploreController injectExploreController(ExploreController instance) {
          ExploreController_MembersInjector.injectNavigationBar(instance, navigationBarProvider.get());
          ExploreController_MembersInjector.injectUser(instance, UserCompImpl.this.currentUserProvider.get());
          ExploreController_MembersInjector.injectDisplayController(instance, displayControllerProvider.get());
          ExploreController_MembersInjector.injectDisplayProfessor(instance, displayProfessorProvider.get());
          ExploreController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          // injectBindPresenter is given the user's cached department observable, the same one
          // behind the selection view models.
          ExploreController_MembersInjector.injectBindPresenter(instance, UserCompImpl.this.fetchAndWatchUserDepartmentsProvider.get());
          return instance;
        }

        private SelectGraduationYearController injectSelectGraduationYearController
                (SelectGraduationYearController instance) {
          SelectGraduationYearController_MembersInjector.injectViewModel(instance, getSelectGraduationYearViewModel());
          return instance;
        }

        private ProfileAllDepartmentsController injectProfileAllDepartmentsController
                (ProfileAllDepartmentsController instance) {
          // The same two injections as the activity-level method of the same name; each call
          // builds a new view model.
          ProfileAllDepartmentsController_MembersInjector.injectViewModel(instance, getProfileAllDepartmentsViewModel());
          ProfileAllDepartmentsController_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
          return instance;
        }

        private AllDepartmentsController injectAllDepartmentsController
                (AllDepartmentsController instance) {
          AllDepartmentsController_MembersInjector.injectNavBar(instance, navigationBarProvider.get());
          AllDepartmentsController_MembersInjector.injectDisplayController(instance, displayControllerProvider.get());
          AllDepartmentsController_MembersInjector.injectUser(instance, UserCompImpl.this.currentUserProvider.get());
          // Each injection builds a new all-departments selection view model, combining all
          // departments with the user's departments and the toggle.
          AllDepartmentsController_MembersInjector.injectDepSelViewModel(instance, getAllDepartmentsDepartmentSelectionViewModel());
          return instance;
        }

        private ProfessorsForDepartmentController injectProfessorsForDepartmentController(
                ProfessorsForDepartmentController instance) {
          ProfessorsForDepartmentController_MembersInjector.injectNavBar(instance, navigationBarProvider.get());
          ProfessorsForDepartmentController_MembersInjector.injectDisplayProfessor(instance, displayProfessorProvider.get());
          ProfessorsForDepartmentController_MembersInjector.injectTags(instance, UserCompImpl.this.exploreTagsProvider.get());
          ProfessorsForDepartmentController_MembersInjector.injectDisplayOverlay(instance, displayOverlayProvider.get());
          ProfessorsForDepartmentController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          return instance;
        }

        private ProfessorsForTagsController injectProfessorsForTagsController(
                ProfessorsForTagsController instance) {
          ProfessorsForTagsController_MembersInjector.injectNavbar(instance, navigationBarProvider.get());
          ProfessorsForTagsController_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
          ProfessorsForTagsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          ProfessorsForTagsController_MembersInjector.injectDisplayOverlay(instance, displayOverlayProvider.get());
          ProfessorsForTagsController_MembersInjector.injectDisplayProfessor(instance, displayProfessorProvider.get());
          return instance;
        }

        private ProfessorDetailsRatingsController injectProfessorDetailsRatingsController
                (ProfessorDetailsRatingsController instance) {
          ProfessorDetailsRatingsController_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
          ProfessorDetailsRatingsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          return instance;
        }

        private ProfessorDetailsCommentsController injectProfessorDetailsCommentsController(
                ProfessorDetailsCommentsController instance) {
          ProfessorDetailsCommentsController_MembersInjector.injectDisplayOverlay(instance, displayOverlayProvider.get());
          // The comments controller receives the app-level HudFactory itself, not the activity's
          // cached Hud.
          ProfessorDetailsCommentsController_MembersInjector.injectHudFactory(instance, DaggerAppComp.this.hudFactoryProvider.get());
          ProfessorDetailsCommentsController_MembersInjector.injectFetchRatingsForProfessor
                  (instance, UserCompImpl.this.fetchRatingsForProfessorProvider.get());
          ProfessorDetailsCommentsController_MembersInjector.injectIncrementRatingHelpfulness
                  (instance, UserCompImpl.this.incrementRatingHelpfulnessProvider.get());
          ProfessorDetailsCommentsController_MembersInjector.injectDecrementRatingHelpfulness
                  (instance, UserCompImpl.this.decrementRatingHelpfulnessProvider.get());
          ProfessorDetailsCommentsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          // Receives the two-argument, controller-based flag action, not the single-argument one
          // given to CompareController.
          ProfessorDetailsCommentsController_MembersInjector.injectDisplayFlagProfessorRating
                  (instance, displayFlagProfessorRatingFromControllerProvider.get());
          return instance;
        }

        private ProfessorDetailsController injectProfessorDetailsController
                (ProfessorDetailsController instance) {
          ProfessorDetailsController_MembersInjector.injectNavigationBar(instance, navigationBarProvider.get());
          ProfessorDetailsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          // The professor detail screen shares the compare and toggle-save interactors with
          // ProfsPresenterFactory and CompareController, since all of them read the same user
          // providers.
          ProfessorDetailsController_MembersInjector.injectCompareProfessor(instance, UserCompImpl.this.compareProfessorProvider.get());
          ProfessorDetailsController_MembersInjector.injectToggleSaveProfessor(instance, UserCompImpl.this.saveProfessorProvider.get());
          return instance;
        }

        private ViewPagerController injectViewPagerController(ViewPagerController instance) {
          ViewPagerController_MembersInjector.injectNavBar(instance, navigationBarProvider.get());
          ViewPagerController_MembersInjector.injectTabLayout(instance, tabLayoutProvider.get());
          return instance;
        }

        private SavedProfessorsController injectSavedProfessorsController
                (SavedProfessorsController instance) {
          SavedProfessorsController_MembersInjector.injectDisplayProfessor(instance, displayProfessorProvider.get());
          SavedProfessorsController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          return instance;
        }

        private SavedComparisonsController injectSavedComparisonsController(
                SavedComparisonsController instance) {
          SavedComparisonsController_MembersInjector.injectDisplayComparison(instance, displayComparisonProvider.get());
          return instance;
        }

        private CompareController injectCompareController(CompareController instance) {
          // CompareController receives ten values: user-level save, rating, helpfulness and
          // comparison interactors, the single-argument flag action, the rate action, and the
          // tabs-level bottom sheet and delegate.
          CompareController_MembersInjector.injectIsProfessorSaved(instance, UserCompImpl.this.isProfessorSavedProvider.get());
          CompareController_MembersInjector.injectToggleSaveProfessor(instance, UserCompImpl.this.saveProfessorProvider.get());
          CompareController_MembersInjector.injectFetchRatingsForProfessor(instance, UserCompImpl.this.fetchRatingsForProfessorProvider.get());
          CompareController_MembersInjector.injectDisplayFlagProfessorRating(instance, displayFlagProfessorRatingProvider.get());
          CompareController_MembersInjector.injectRateProfessor(instance, rateProfessorActionProvider.get());
          CompareController_MembersInjector.injectDockedBottomSheet(instance, dockedBottomSheetProvider.get());
          CompareController_MembersInjector.injectIncrementRatingHelpfulness(instance, UserCompImpl.this.incrementRatingHelpfulnessProvider.get());
          CompareController_MembersInjector.injectDecrementRatingHelpfulness(instance, UserCompImpl.this.decrementRatingHelpfulnessProvider.get());
          CompareController_MembersInjector.injectRemoveProfessorFromCurrentComparison(instance, UserCompImpl.this.removeProfessorFromCurrentComparisonProvider.get());
          CompareController_MembersInjector.injectDelegate(instance, compareControllerDelegateProvider.get());
          return instance;
        }

        private AddToExistingComparisonController injectAddToExistingComparisonController(
                AddToExistingComparisonController instance) {
          // The bottom sheet is the same cached instance given to CompareController within this
          // tabs component.
          AddToExistingComparisonController_MembersInjector.injectDockedBottomSheet(instance, dockedBottomSheetProvider.get());
          AddToExistingComparisonController_MembersInjector.injectCurrentComparisonObservable(instance, UserCompImpl.this.currentComparisonProvider.get());
          AddToExistingComparisonController_MembersInjector.injectComparisonsObservable(instance, UserCompImpl.this.fetchAndWatchComparisonsProvider.get());
          AddToExistingComparisonController_MembersInjector.injectDelegate(instance, addToExistingComparisonDelegateProvider.get());
          return instance;
        }

        private ChangePasswordController injectChangePasswordController
                (ChangePasswordController instance) {
          // Only the activity's alert view is injected, not the alert presenter.
          ChangePasswordController_MembersInjector.injectAlertView(instance, alertViewProvider.get());
          return instance;
        }
      }

      /**
       * Builds a new view model on each call from the user's all-departments observable and the
       * cached selection view-model factory.
       */
      private ProfileAllDepartmentsViewModel getProfileAllDepartmentsViewModel() {
        return ActivityModule_ProfileAllDepartmentsViewModelFactory.proxyProfileAllDepartmentsViewModel(activityModule,
            UserCompImpl.this.fetchAllDepartmentsProvider.get(),
            this.departmentSelectionViewModelFactoryProvider.get());
      }

      /**
       * Calls the constructor directly, so every call returns a new SchoolsViewModel. It shares
       * the app's popular-schools observable and search interactor and uses this activity's alert
       * presenter.
       */
      private SchoolsViewModel getSchoolsViewModel() {
        return new SchoolsViewModel(DaggerAppComp.this.popularSchoolsObservableProvider.get(),
            DaggerAppComp.this.searchSchoolsInteractorProvider.get(), alertPresenterProvider.get());
      }

      private SelectSchoolViewModel getSelectSchoolViewModel() {
        // Combines the activity's Hud and alert presenter, a fresh schools view model, and the
        // user's school updater and current user. Nothing here caches the result.
        return ActivityModule_SelectSchoolViewModelFactory.proxySelectSchoolViewModel(activityModule,
                loadingHudProvider.get(),
            getSchoolsViewModel(),
            alertPresenterProvider.get(),
            UserCompImpl.this.getUpdateSchoolProvider.get(),
            UserCompImpl.this.currentUserProvider.get());
      }

      /**
       * The user's own departments paired with the toggle, as opposed to
       * getAllDepartmentsDepartmentSelectionViewModel, which also takes the full department list.
       */
      private DepartmentSelectionViewModel getUserDepartmentsDepartmentSelectionViewModel() {
        return ActivityModule_UserDepartmentsViewModelFactory.proxyUserDepartmentsViewModel(
                activityModule, UserCompImpl.this.fetchAndWatchUserDepartmentsProvider.get(),
            UserCompImpl.this.toggleSaveDepartmentProvider.get());
      }

      /**
       * Pairs the user's graduation year string with the update interactor; a new instance is
       * built per call.
       */
      private SelectGraduationYearViewModel getSelectGraduationYearViewModel() {
        return ActivityModule_SelectGraduationYearViewModelFactory.proxySelectGraduationYearViewModel(
                activityModule, UserCompImpl.this.graduationYearProvider.get(),
            UserCompImpl.this.updateGraduationYearProvider.get());
      }

      private DepartmentSelectionViewModel getAllDepartmentsDepartmentSelectionViewModel() {
        // Takes three user-level providers: all departments, the user's departments and the
        // toggle. The module combines them into one selection view model per call.
        return ActivityModule_AllDepartmentsViewModelFactory.proxyAllDepartmentsViewModel(
                activityModule, UserCompImpl.this.fetchAllDepartmentsProvider.get(),
            UserCompImpl.this.fetchAndWatchUserDepartmentsProvider.get(),
            UserCompImpl.this.toggleSaveDepartmentProvider.get());
      }

      private TabsActivity injectTabsActivity(TabsActivity instance) {
        // TabsActivity receives this activity's Google login manager and alert presenter, plus the
        // app-level error observable and launch count.
        TabsActivity_MembersInjector.injectGoogleLogin(instance, googleLoginManagerProvider.get());
        TabsActivity_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
        TabsActivity_MembersInjector.injectErrors(instance, DaggerAppComp.this.errorObservableProvider.get());
        TabsActivity_MembersInjector.injectLaunchCount(instance, DaggerAppComp.this.launchCountMutableValueProvider.get());
        return instance;
      }

      private ProfileAllDepartmentsController injectProfileAllDepartmentsController(
              ProfileAllDepartmentsController instance) {
        ProfileAllDepartmentsController_MembersInjector.injectViewModel(instance, getProfileAllDepartmentsViewModel());
        ProfileAllDepartmentsController_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
        return instance;
      }

      private RateProfessorController injectRateProfessorController(RateProfessorController
                                                                                instance) {
        // The rate screen receives only the activity's alert presenter. Its other data comes
        // through the ActivityComp getters such as getProfessorToRateObservable.
        RateProfessorController_MembersInjector.injectAlertPresenter(instance, alertPresenterProvider.get());
        return instance;
      }
    }
  }
}
