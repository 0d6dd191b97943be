/*
 * Runs the entry pages end to end against the test API server: welcome, log-in, sign-up by email
 * with school and departments, Facebook sign-in, the forgotten-password page and back navigation.
 * Each test launches the entry activity and drives its pages by clicks and searches, polling with
 * waitUntil and letting animations end with settle. The helpers are package-level statics, so
 * SocialSignUpTest reuses toSignUpForm, finishSignIn and request. A button clicked twice in a row
 * needs press, whose real sleep outlasts the button's 500 ms limit. Saved data is checked through
 * HTTP requests the test sends to the server itself.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/** The entry jobs, from the launcher activity on. */
public class EntryFlowTest extends AppTestBase {

  @Test public void startShowsWelcomeThenTabsOnceSignedIn() {
    Activity entry = launch();
    waitUntil("welcome", () -> entry.findViewById(R.id.button_getStarted) != null);
    assertTrue(entry.findViewById(R.id.button_login) != null);

    Activity tabs = signIn();
    assertEquals(TabsActivity.class, tabs.getClass());

    // A later start of a signed-in user with a school goes straight on to the tabs.
    Activity again = launch();
    // peek waits without taking the intent off the queue; the next line then takes it.
    waitUntil("the tabs", () -> shadowOf(again).peekNextStartedActivity() != null);
    Intent next = shadowOf(again).getNextStartedActivity();
    assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(again.isFinishing());
  }

  @Test public void recreatedEntryKeepsOneWelcomePage() {
    ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
    waitUntil("welcome", () -> entry.get().findViewById(R.id.button_getStarted) != null);
    // recreate tears the activity down and creates a new one, as on rotation; the welcome page
    // must not be added a second time.
    entry.recreate();
    idle();
    // Back on the only page leaves the app.
    entry.get().onBackPressed();
    assertTrue(entry.get().isFinishing());
    // Built by hand rather than through launch, so the test ends the lifecycle itself in pause,
    // stop, destroy order.
    entry.pause().stop().destroy();
  }

  @Test public void startOfSignedInUserWithoutSchoolShowsSchoolPage() {
    // A Facebook log-in from the log-in page makes an account with no school.
    Activity entry = launch();
    openLogIn(entry);
    click(entry, R.id.loginWithFacebookButton);
    finishSignIn(entry);
    // The Facebook account has no school, so the entry pages ask for one instead of going on to
    // the tabs.
    waitUntil("the school page", () -> onPage(entry, R.string.select_school_blurb));

    Activity again = launch();
    // Still signed in without a school, the next start opens the school page rather than the tabs.
    waitUntil("the school page", () -> onPage(again, R.string.select_school_blurb));
    pickSchool(again, "Lakemont");
    waitUntil("the tabs", () -> shadowOf(again).peekNextStartedActivity() != null);
    assertEquals(TabsActivity.class, next(again).getClass());
  }

  @Test public void logInChecksEmailAndShowsWrongCredentials() {
    Activity entry = launch();
    // A loading cover would be added to the root as one more child, so the child count shows
    // whether a request went out.
    int before = ((ViewGroup) view(entry, R.id.entryActivityRoot)).getChildCount();
    logIn(entry, "student@example", PASSWORD);
    assertEquals(entry.getString(R.string.invalid_email_blurb), error(entry, R.id.emailLayout));
    // Nothing was sent: no loading cover came up over the page.
    assertEquals(before, ((ViewGroup) view(entry, R.id.entryActivityRoot)).getChildCount());

    type(entry, R.id.emailEditText, EMAIL);
    type(entry, R.id.passwordEditText, "WrongPassword1");
    // press, not click: this follows the log-in attempt above on the same button.
    press(entry, R.id.loginButton);
    assertEquals(entry.getString(R.string.invalid_credentials), alert());
    // The server's rejection comes as an alert only; the email field no longer carries an error.
    assertNull(error(entry, R.id.emailLayout));
    assertNull(shadowOf(entry).peekNextStartedActivity());
  }

  @Test public void signUpByEmailWithSchoolAndDepartments() throws Exception {
    Activity entry = launch();
    toSignUpForm(entry, "Ashvale", "Physics");

    type(entry, R.id.emailEditText, "new.student@example.com");
    type(entry, R.id.passwordEditText, "password1");
    click(entry, R.id.loginButton);
    // The form's password check rejects this one before anything is sent.
    assertEquals(entry.getString(R.string.invalid_password_blurb), error(entry, R.id.passwordLayout));

    type(entry, R.id.emailEditText, EMAIL);
    type(entry, R.id.passwordEditText, "Password2");
    press(entry, R.id.loginButton);
    // EMAIL already has an account on the server, so sign-up shows the server's error as an alert.
    assertEquals("An account with this email already exists", alert());

    // Only the email changes; the password field still holds Password2, which the check below logs
    // in with.
    type(entry, R.id.emailEditText, "new.student@example.com");
    press(entry, R.id.loginButton);
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    assertEquals(TabsActivity.class, next(entry).getClass());
    // The quotes let only the whole JSON string Physics count, not a longer name containing it.
    assertTrue(savedDepartments("new.student@example.com", "Password2").contains("\"Physics\""));
  }

  @Test public void forgotPasswordLinkOpensPasswordPage() {
    Activity entry = launch();
    openLogIn(entry);
    click(entry, R.id.forgotPasswordButton);
    settle();
    WebView page = view(entry, R.id.webView);
    // The page is a WebView inside the entry activity, checked by the URL it last loaded.
    assertEquals("https://www.app-host.example/people/passwordform", shadowOf(page).getLastLoadedUrl());
  }

  @Test public void backGoesToPreviousEntryPage() {
    Activity entry = launch();
    openLogIn(entry);
    click(entry, R.id.backButton);
    settle();
    assertTrue(shows(entry, R.id.button_login));

    click(entry, R.id.button_getStarted);
    settle();
    pickSchool(entry, "Harrowgate");
    waitUntil("the departments page", () -> rows(entry).getAdapter().getItemCount() > 0);
    entry.onBackPressed();
    settle();
    assertTrue(onPage(entry, R.string.select_school_blurb));
    click(entry, R.id.backButton);
    settle();
    assertTrue(shows(entry, R.id.button_getStarted));
    // All these pages live in the one entry activity, so going back through them never finishes
    // it.
    assertFalse(entry.isFinishing());
  }

  // Helpers.

  static void openLogIn(Activity entry) {
    waitUntil("welcome", () -> entry.findViewById(R.id.button_login) != null);
    click(entry, R.id.button_login);
    settle();
  }

  /** Get started, the school found by a search, the department, Next: the sign-up form. */
  static void toSignUpForm(Activity entry, String school, String department) {
    waitUntil("welcome", () -> entry.findViewById(R.id.button_getStarted) != null);
    click(entry, R.id.button_getStarted);
    settle();
    // Before any search the list holds three popular schools under a heading, which a search then
    // replaces.
    waitUntil("the popular schools", () -> rows(entry).getAdapter().getItemCount() == 3);
    assertTrue(shows(entry, R.id.listHeadingTextView));
    pickSchool(entry, school);

    waitUntil("the departments", () -> rows(entry).getAdapter().getItemCount() > 0);
    click(entry, R.id.nextButton);
    assertEquals("Please select at least one department", alert());
    row(entry, department).performClick();
    idle();
    // press: Next was clicked moments ago to get the alert.
    press(entry, R.id.nextButton);
    settle();
    assertTrue(onPage(entry, R.string.sign_up_page_title));
  }

  /** Types into the school search and picks the one row it finds. */
  static void pickSchool(Activity entry, String search) {
    ((SearchView) view(entry, R.id.searchView)).setQuery(search, false);
    // setQuery with submit false only types; results are in once the heading is gone and exactly
    // one school is left, which the row lookup then takes by title prefix.
    waitUntil("the search result", () -> rows(entry).getAdapter().getItemCount() == 1 && !shows(entry, R.id.listHeadingTextView));
    row(entry, search).performClick();
    idle();
    // idle runs the click's work; settle then lets the next page's animation end.
    settle();
  }

  /** Answers the stand-in sign-in page (Facebook or Google) that the app started, as signed in. */
  static void finishSignIn(Activity entry) {
    waitUntil("the sign-in page", () -> shadowOf(entry).peekNextStartedActivityForResult() != null);
    Intent request = shadowOf(entry).getNextStartedActivityForResult().intent;
    // The request is also recorded as a plain started activity; taking it here keeps later waits
    // on peekNextStartedActivity from seeing it instead of the tabs.
    assertEquals(request, shadowOf(entry).getNextStartedActivity());
    // The app gets RESULT_OK with an empty intent back, as after a finished sign-in.
    shadowOf(entry).receiveResult(request, Activity.RESULT_OK, new Intent());
    idle();
  }

  static boolean onPage(Activity entry, int title) {
    View page = entry.findViewById(R.id.pageTitleTextView);
    return page != null && entry.getString(title).equals(((TextView) page).getText().toString());
  }

  /** A second click on a button that lets one click through per 500 ms (real time). */
  static void press(Activity entry, int id) {
    try {
      // 550 ms clears the 500 ms window with 50 ms to spare; an interrupt fails the test rather
      // than clicking early.
      Thread.sleep(550);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    click(entry, id);
  }

  /** Lets the page changes' animations end. */
  static void settle() {
    // Advances the main looper's clock by one second, running every task that falls due in it.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  static RecyclerView rows(Activity entry) {
    return view(entry, R.id.recyclerView);
  }

  /** The row of the shown list whose title starts with the text. */
  static View row(Activity entry, String title) {
    RecyclerView list = rows(entry);
    // A fixed 1080 by 1920 layout pass makes the list create its row views; only rows that fit
    // that height can be found.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (((TextView) row.findViewById(R.id.titleTextView)).getText().toString().startsWith(title)) return row;
    }
    throw new AssertionError("no row " + title);
  }

  static String error(Activity activity, int layout) {
    CharSequence error = ((TextInputLayout) view(activity, layout)).getError();
    // Null when the field shows no error, so tests can use assertNull.
    return error == null ? null : error.toString();
  }

  /** Waits for the alert that BaseActivity shows, closes it and returns its message. */
  static String alert() {
    // After dismiss the same dialog stays the latest one, so the isShowing check keeps the next
    // call waiting for a new alert.
    waitUntil("an alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    dialog.dismiss();
    idle();
    return message;
  }

  /** The account's saved departments, as the API replacement answers them to a request of our own. */
  static String savedDepartments(String email, String password) throws Exception {
    String login = request("api/auth/login", null,
        "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}");
    // The greedy .* on both sides keeps only the token's value; a body without a token field comes
    // back whole.
    String token = login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    return request("api/me/departments", token, null);
  }

  static String request(String path, String token, String body) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    if (token != null) connection.setRequestProperty("X-Auth-Token", token);
    if (body != null) {
      // Asking for output turns the request into a POST; without a body it stays a GET.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // An error status makes getInputStream throw an IOException, failing the test.
    try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
      // \A matches only at the input's start, so the one token is the whole body; an empty body
      // throws NoSuchElementException.
      return scanner.useDelimiter("\\A").next();
    }
  }
}
