package com.ralleria.ratemyprofessors;

import android.support.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.ralleria.ratemyprofessors.data.api.RmpApi;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public abstract class BaseApp extends MultiDexApplication {

  /**
   * Null until onCreate installs LeakCanary, and it stays null in the analyzer process.
   */
  private static RefWatcher refWatcher;

  public static RefWatcher getRefWatcher() {
    return refWatcher;
  }

  private AppComp appComp;

  private UserComp userComp = null;

  public AppComp getAppComp() {
    return appComp;
  }

  public UserComp getUserComp() {
    // The user component is created lazily and kept until released.
    if (userComp == null) {
      // Relies on onCreate having built appComp first, so this must not be called before onCreate.
      userComp = appComp.plus(new UserModule());
    }
    return userComp;
  }

  public void releaseUserComp() {
    // Drop the user component so the next access builds a fresh one.
    userComp = null;
  }

  @Override public void onCreate() {
    super.onCreate();

    // Setup LeakCanary memory profiler with refWatcher.
    if (LeakCanary.isInAnalyzerProcess(this)) {
      // The analyzer process stops here, so nothing below runs in it, including the app component
      // and the Realm setup.
      return;
    }
    refWatcher = LeakCanary.install(this);

    // Setup facebook api.
    FacebookSdk.sdkInitialize(getApplicationContext());
    AppEventsLogger.activateApp(this);

    // Setup timezone data.
    AndroidThreeTen.init(this);

    // Setup google play ads.
    MobileAds.initialize(this);

    // Ensure module graph.
    appComp = buildAppComp();

    // Set up the default Realm configuration.
    Realm.init(this);
    // Default settings only, with no custom name, schema version or migration.
    RealmConfiguration config = new RealmConfiguration.Builder().build();
    Realm.setDefaultConfiguration(config);
  }

  /** Backend server to use. */
  RmpApi.Server getServer() {
    // valueOf throws IllegalArgumentException if no constant has this exact name.
    return RmpApi.Server.valueOf("PRODUCTION");
  }

  /** Build the app component. */
  abstract AppComp buildAppComp();
}
