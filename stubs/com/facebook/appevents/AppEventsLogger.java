// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service); not the real SDK: only
// what this project calls.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
  private AppEventsLogger() {}

  /** Sends nothing. */
  public static void activateApp(Application application) {}
}
