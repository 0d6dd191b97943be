// Stand-in for the Apptentive SDK's Apptentive (its prompts come from its own service, and the only
// build served needs AndroidX); not the real SDK: only what this project calls.
package com.apptentive.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Shows nothing; engage only records (and logs) the event that was asked for. */
public class Apptentive {
  private static final String TAG = "Apptentive";
  private static final List<String> engagedEvents = new ArrayList<>();

  private Apptentive() {}

  public static synchronized void engage(Context context, String event) {
    engagedEvents.add(event);
    Log.i(TAG, "engage: " + event + " (stand-in: nothing shown)");
  }

  /** The events engaged so far, oldest first. */
  public static synchronized List<String> engagedEvents() {
    return Collections.unmodifiableList(new ArrayList<>(engagedEvents));
  }
}
