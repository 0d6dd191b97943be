/*
 * Binds the app-wide objects for AppComp, each as a singleton. Several providers hand out one
 * object under more than one type: the app as both App and Context, the token value as mutable and
 * read-only, the error relay as a publisher and, observed on the main thread, as a stream.
 * Preference-backed values all read the one private "app" preferences file and keep their own key
 * and default.
 */
package com.ralleria.ratemyprofessors;

import android.content.Context;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.calnorix.conductor.TransactionFactory;
import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxPersistentValue;
import com.calnorix.infrastructure.rx.RxPrefsPersistentValue;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.widgets.HudFactory;
import com.calnorix.widgets.ProgressHud;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.domain.ExecutionScheduler;
import com.ralleria.ratemyprofessors.domain.PostExecutionScheduler;
import com.ralleria.ratemyprofessors.domain.interactors.PopularSchoolsInteractor;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;

import java.util.List;

import javax.inject.Singleton;

import dagger.Provides;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * App-wide bindings: the app and its context, preferences-backed values, schedulers and the shared
 * error relay.
 */
@dagger.Module
public class AppModule {
  private final App app;

  public AppModule(App app) {
    this.app = app;
  }

  @Singleton @Provides App app() {
    return app;
  }

  /**
   * Context is the application itself, so anything holding it lives as long as the app rather than
   * a screen.
   */
  @Singleton @Provides Context context() {
    return app;
  }

  @Singleton @Provides Settings settings(Context context) {
    return new SettingsImpl(context);
  }

  /**
   * Work runs on the io scheduler and its results are delivered on the Android main thread;
   * InteractionSchedulers pairs the two in that order.
   */
  @Singleton @Provides @ExecutionScheduler Scheduler executionScheduler() {
    return Schedulers.io();
  }

  @Singleton @Provides @PostExecutionScheduler Scheduler postExecutionScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Singleton @Provides InteractionSchedulers interactionSchedulers(
      @ExecutionScheduler Scheduler executionScheduler,
      @PostExecutionScheduler Scheduler postExecutionScheduler) {
    return new InteractionSchedulers(executionScheduler, postExecutionScheduler);
  }

  @Singleton @Provides RxSharedPreferences rxSharedPreferences(Context context) {
    // One preferences file named "app", private to this app, backs the token, register type and
    // launch count.
    return RxSharedPreferences.create(context.getSharedPreferences("app", Context.MODE_PRIVATE));
  }

  /** The API token; blank when nobody is signed in. */
  @Singleton @Provides RxMutableValue<String> apiTokenMutableValue(RxSharedPreferences prefs) {
    return RxPrefsPersistentValue.from(prefs.getString("apiToken", ""));
  }

  /**
   * The same object as the mutable binding, exposed under the read-only type so readers cannot
   * write the token.
   */
  @Singleton @Provides RxValue<String> apiTokenValue(RxMutableValue<String> apiToken) {
    return apiToken;
  }

  @Singleton @Provides PublishRelay<Throwable> errorRelay() {
    return PublishRelay.create();
  }

  /**
   * The relay itself serves as the Action1, so anything passed to the action goes to every
   * subscriber of the relay at that moment.
   */
  @Singleton @Provides Action1<Throwable> errorAction(PublishRelay<Throwable> errorRelay) {
    return errorRelay;
  }

  @Singleton @Provides Observable<Throwable> errorObservable(PublishRelay<Throwable> errorRelay,
      @PostExecutionScheduler Scheduler postExecutionScheduler) {
    // Subscribers receive errors on the main thread, whatever thread sent them; errors sent before
    // subscribing are not replayed.
    return errorRelay.observeOn(postExecutionScheduler);
  }

  @Singleton @Provides RxPersistentValue<RegisterType> registerTypeRxPersistentValue(
      RxSharedPreferences rxPrefs) {
    // Stored under "registerType" and read as UNKNOWN until a value is set; the next two providers
    // reuse this one object.
    return RxPrefsPersistentValue.from(
        rxPrefs.getEnum("registerType", RegisterType.UNKNOWN, RegisterType.class));
  }

  @Singleton @Provides RxMutableValue<RegisterType> registerTypeRxMutableValue(
      RxPersistentValue<RegisterType> registerTypeRxPersistentValue) {
    return registerTypeRxPersistentValue;
  }

  @Singleton @Provides Observable<RegisterType> registerTypeObservable(
      RxPersistentValue<RegisterType> registerTypeRxPersistentValue) {
    return registerTypeRxPersistentValue.asObservable();
  }

  @Singleton @Provides Observable<List<School>> popularSchoolsObservable(
      PopularSchoolsInteractor popularSchoolsInteractor) {
    // The singleton keeps the one Observable that call() returned, so every injection point
    // subscribes to that same Observable.
    return popularSchoolsInteractor.call();
  }

  @Singleton @Provides static HudFactory hudFactory() {
    // Each HudFactory call inflates the overlay_hud layout into the given container.
    return container -> ProgressHud.from(container, R.layout.overlay_hud);
  }

  @Singleton @Provides RxMutableValue<Integer> launchCountMutableValue(RxSharedPreferences prefs) {
    // Stored under "launchCount", reading 0 until a value is written.
    return RxPrefsPersistentValue.from(prefs.getInteger("launchCount", 0));
  }

  @Singleton @Provides static GraduationYearFormatter graduationYearFormatter() {
    return new GraduationYearFormatter();
  }

  @Singleton @Provides TransactionFactory slideTransactionFactory() {
    // Push and pop both slide horizontally, and every transaction gets its own pair of handler
    // instances.
    return controller -> RouterTransaction.with(controller)
        .pushChangeHandler(new HorizontalChangeHandler())
        .popChangeHandler(new HorizontalChangeHandler());
  }
}
