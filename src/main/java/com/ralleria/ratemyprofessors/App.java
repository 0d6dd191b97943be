/*
 * Starts the application by running BaseApp's start, then planting the Sentry log tree, starting
 * Segment analytics and setting the one ad request shared by ads.
 */
package com.ralleria.ratemyprofessors;

import com.google.android.gms.ads.AdRequest;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.analytics.SegmentEventLogger;
import com.ralleria.ratemyprofessors.domain.DomainModule;
import com.ralleria.ratemyprofessors.ui.utility.Ads;

import timber.log.Timber;

/** The application: BaseApp's start, plus the logging, analytics and ads services. */
public class App extends BaseApp {

  @Override public void onCreate() {
    super.onCreate();
    Timber.plant(new SentryLoggingTree());
    Analytics.init(SegmentEventLogger.with(this));
    Ads.setAdRequest(new AdRequest.Builder().build());
  }

  /**
   * Assembles the app-wide graph: AppModule receives this app, and DomainModule receives the value
   * of getServer().
   */
  @Override AppComp buildAppComp() {
    return DaggerAppComp.builder()
        .appModule(new AppModule(this))
        .domainModule(new DomainModule(getServer()))
        .build();
  }
}
