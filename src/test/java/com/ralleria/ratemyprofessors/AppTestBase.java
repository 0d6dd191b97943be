package com.ralleria.ratemyprofessors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.ralleria.ratemyprofessors.persistence.models.RealmMe;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryActivity;

import io.realm.Realm;

import android.Manifest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the real App (from the manifest) against the API replacement, started afresh for each test
 * on a free loopback port that the api.base.url setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
  protected static ApiServer server;

  /**
   * Before the App is made: grant the permissions the manifest asks for (Robolectric grants none),
   * let Segment, which keeps one client per process, take the new App's, and start the server.
   */
  @Before public void prepareForApp() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("api.base.url", server.baseUrl());
    Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
    Method grant = instrumentation.getClass().getDeclaredMethod("grantPermissions", String[].class);
    grant.setAccessible(true);
    grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE});
    Field singleton = com.segment.analytics.Analytics.class.getDeclaredField("singleton");
    singleton.setAccessible(true);
    singleton.set(null, null);
    Field instances = com.segment.analytics.Analytics.class.getDeclaredField("INSTANCES");
    instances.setAccessible(true);
    ((List<?>) instances.get(null)).clear();
  }

  private final List<ActivityController<?>> started = new ArrayList<>();

  /**
   * Destroys the test's activities, as Android does once they finish: their screens' work ends with
   * them, so no late answer to an old request (e.g. a 401 that logs out) reaches the next test's store.
   * Then stops the test's server.
   */
  @After public void closeActivities() {
    for (ActivityController<?> controller : started) controller.close();
    server.stop();
    System.clearProperty("api.base.url");
  }

  /** Starts the launcher activity the way Android does, from the manifest's launch intent. */
  protected Activity launch() {
    Intent intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.ralleria.ratemyprofessors");
    return start(intent);
  }

  @SuppressWarnings("unchecked")
  protected Activity start(Intent intent) {
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      started.add(controller);
      controller.setup();
      idle();
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Follows the activity that {@code from} started last. */
  protected Activity next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertTrue("no activity started", intent != null);
    return start(intent);
  }

  /**
   * After a log-out: the tabs finish with no token and no user stored, and the entry flow opens on
   * Welcome. A request still running at log-out may store its answer (e.g. the saved departments)
   * in a new, empty Me; the user itself is gone.
   */
  protected void assertLoggedOutToWelcome(Activity tabs) {
    waitUntil("the entry flow", () -> shadowOf(tabs).peekNextStartedActivity() != null);
    assertTrue(tabs.isFinishing());
    assertEquals("", tabs.getSharedPreferences("app", 0).getString("apiToken", null));
    try (Realm realm = Realm.getDefaultInstance()) {
      RealmMe me = realm.where(RealmMe.class).findFirst();
      assertTrue(me == null || me.getUser() == null);
    }
    Activity entry = next(tabs);
    assertEquals(EntryActivity.class, entry.getClass());
    waitUntil("welcome", () -> entry.findViewById(R.id.button_login) != null);
  }

  /** The seed data's account, which has a school. */
  protected static final String EMAIL = "student@example.com";
  protected static final String PASSWORD = "Password1";

  /** Launches the app and logs in through Welcome and the log-in form; returns the tabs. */
  protected Activity signIn() {
    Activity entry = launch();
    logIn(entry, EMAIL, PASSWORD);
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    return next(entry);
  }

  /** From Welcome: opens the log-in form, fills it and sends it. */
  protected static void logIn(Activity entry, String email, String password) {
    waitUntil("welcome", () -> entry.findViewById(R.id.button_login) != null);
    click(entry, R.id.button_login);
    waitUntil("the log-in form", () -> entry.findViewById(R.id.emailEditText) != null);
    type(entry, R.id.emailEditText, email);
    type(entry, R.id.passwordEditText, password);
    click(entry, R.id.loginButton);
  }

  protected static void type(Activity activity, int id, String text) {
    ((TextView) view(activity, id)).setText(text);
    idle();
  }

  protected static void idle() {
    ShadowLooper.idleMainLooper();
  }

  /** Runs the main looper until the condition holds (background work posts back to it). */
  protected static void waitUntil(String what, Callable<Boolean> condition) {
    long end = System.currentTimeMillis() + 20_000;
    try {
      while (true) {
        shadowOf(Looper.getMainLooper()).idle();
        if (Boolean.TRUE.equals(condition.call())) return;
        if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        Thread.sleep(10);
      }
    } catch (AssertionError e) {
      throw e;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  protected static <T extends View> T view(Activity activity, int id) {
    T view = activity.findViewById(id);
    assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
    return view;
  }

  protected static boolean shows(Activity activity, int id) {
    View view = activity.findViewById(id);
    return view != null && view.isShown();
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) view(activity, id)).getText().toString();
  }

  protected static void click(Activity activity, int id) {
    assertTrue(view(activity, id).performClick());
    idle();
  }
}
