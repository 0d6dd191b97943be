package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.SettingsImpl;
import com.ralleria.ratemyprofessors.persistence.models.RealmMe;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Me tab's jobs: profile, change password, log out, About. */
public class MeTabTest extends AppTestBase {

  @Test public void profileShowsUserAndChangesSchoolYearAndDepartments() {
    Activity tabs = signIn();
    View profile = meTab(tabs);
    assertEquals("student@example.com", text(tabs, R.id.usernameTextView));
    waitUntil("school", () -> text(tabs, R.id.schoolNameTextView).equals("Harrowgate University"));
    waitUntil("year", () -> text(tabs, R.id.graduationYearTextView).equals("2019"));
    waitUntil("departments", () -> findText(profile, "Computer Science") != null);

    // School: the popular list shows; a search finds another school; picking it leads on to the
    // departments, where the filter narrows the list and a tap saves one.
    edit(tabs, R.id.schoolHeaderView);
    waitUntil("popular schools", () -> findText(view(tabs, R.id.selectSchoolView), "Ashvale Institute of Technology") != null);
    search(view(tabs, R.id.selectSchoolView), "lakemont");
    waitUntil("search results", () -> findText(view(tabs, R.id.selectSchoolView), "Harrowgate University") == null);
    clickRow(findText(view(tabs, R.id.selectSchoolView), "Lakemont State College"));
    waitUntil("the departments editor", () -> tabs.findViewById(R.id.selectSchoolView) == null
        && findText(view(tabs, R.id.departmentSelectionView), "Psychology") != null);
    search(view(tabs, R.id.departmentSelectionView), "chem");
    waitUntil("filtered", () -> findText(view(tabs, R.id.departmentSelectionView), "Psychology") == null);
    clickRow(findText(view(tabs, R.id.departmentSelectionView), "Chemistry"));
    // Shown again, the profile refreshes the user from the server, and a refresh landing after the
    // year picked below would put the old year back: a year changed there shows once it has landed.
    request("api/me", token(logInByRequest(EMAIL, PASSWORD)), "{\"gradYear\":2031}");
    edit(tabs, R.id.departmentsHeaderView);
    waitUntil("the profile again", () -> tabs.findViewById(R.id.usernameTextView) != null);
    View again = tabs.findViewById(R.id.profileContentContainer);
    waitUntil("new school", () -> text(tabs, R.id.schoolNameTextView).equals("Lakemont State College"));
    waitUntil("new department", () -> findText(again, "Chemistry") != null && findText(again, "Computer Science") == null);
    waitUntil("the refreshed year", () -> text(tabs, R.id.graduationYearTextView).equals("2031"));

    // Graduation year: the picker opens on the current years; a tap sets the year, Done closes it.
    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
    edit(tabs, R.id.graduationYearHeaderView);
    waitUntil("the year picker", () -> tabs.findViewById(R.id.yearPickerView) != null
        && findText(view(tabs, R.id.yearPickerView), year) != null);
    assertTrue(findText(view(tabs, R.id.yearPickerView), year).performClick());
    View picker = view(tabs, R.id.overlayMask);
    waitUntil("the picked year", () -> year.equals(
        ((TextView) picker.findViewById(R.id.graduationYearTextView)).getText().toString()));
    // The picker shows the year once stored here; its update reaches the server after (Done would
    // cancel it on the way).
    waitUntil("the year on the server", () -> logInByRequest(EMAIL, PASSWORD).contains("\"graduationYear\":\"" + year + "\""));
    click(tabs, R.id.endButton);
    waitUntil("the year picker closed", () -> tabs.findViewById(R.id.yearPickerView) == null);
    assertEquals(year, text(tabs, R.id.graduationYearTextView));
    String user = logInByRequest(EMAIL, PASSWORD);
    assertTrue(user, user.contains("\"graduationYear\":\"" + year + "\"") && user.contains("\"sId\":\"2\""));
  }

  @Test public void changePasswordChecksTheFormThenSendsIt() {
    Activity tabs = signIn();
    meTab(tabs);
    waitUntil("the email account's button", () -> shows(tabs, R.id.changePasswordButton));
    click(tabs, R.id.changePasswordButton);
    waitUntil("the form", () -> tabs.findViewById(R.id.oldPasswordLayout) != null);

    tapDone(tabs);
    assertEquals(tabs.getString(R.string.old_password_validation_alert), error(tabs, R.id.oldPasswordLayout));
    assertEquals(tabs.getString(R.string.invalid_password_blurb), error(tabs, R.id.newPasswordLayout));
    assertEquals(null, error(tabs, R.id.confirmPasswordLayout));

    type(tabs, R.id.oldPasswordEditText, PASSWORD);
    type(tabs, R.id.newPasswordEditText, "Changed22");
    type(tabs, R.id.confirmPasswordEditText, "Changed2");
    tapDone(tabs);
    assertEquals(null, error(tabs, R.id.oldPasswordLayout));
    assertEquals(null, error(tabs, R.id.newPasswordLayout));
    assertEquals(tabs.getString(R.string.passwords_do_not_match), error(tabs, R.id.confirmPasswordLayout));
    assertTrue(logInByRequest(EMAIL, PASSWORD).contains("token"));

    type(tabs, R.id.confirmPasswordEditText, "Changed22");
    tapDone(tabs);
    waitUntil("the form closed", () -> tabs.findViewById(R.id.oldPasswordLayout) == null);
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals(tabs.getString(R.string.password_changed_success), message.getText().toString());
    assertTrue(logInByRequest(EMAIL, "Changed22").contains("token"));
  }

  @Test public void logOutClearsTheUserAndOpensTheEntryFlow() {
    Activity tabs = signIn();
    // The profile refreshes the user from the server, and a refresh landing after the log-out would
    // store the user again: a year changed on the server shows once it has landed.
    request("api/me", token(logInByRequest(EMAIL, PASSWORD)), "{\"gradYear\":2031}");
    meTab(tabs);
    waitUntil("the refreshed profile", () -> text(tabs, R.id.graduationYearTextView).equals("2031"));
    Settings settings = new SettingsImpl(tabs);
    settings.setComparisonTooltipShown();
    try (Realm realm = Realm.getDefaultInstance()) {
      assertNotNull(realm.where(RealmMe.class).findFirst());
    }
    click(tabs, R.id.logoutButton);
    assertLoggedOutToWelcome(tabs);
    assertFalse(settings.getComparisonTooltipShown());
  }

  @Test public void aboutRowsOpenTheirPages() {
    Activity tabs = signIn();
    meTab(tabs);
    TabLayout pages = view(tabs, R.id.tabLayout);
    assertTrue(((ViewGroup) pages.getChildAt(0)).getChildAt(1).performClick());
    waitUntil("the about page", () -> shows(tabs, R.id.termsOfUseTextView));

    String legal = "https://www.ratings.example/TermsOfUse_us.jsp#";
    assertEquals(legal + "use", openedUrl(tabs, R.id.termsOfUseTextView));
    assertEquals(legal + "privacy", openedUrl(tabs, R.id.privacyPolicyTextView));
    assertEquals(legal + "guidelines", openedUrl(tabs, R.id.siteGuidelinesTextView));
    assertEquals(legal + "copyright", openedUrl(tabs, R.id.copyrightTextView));
    assertEquals("http://ads.vendor.example/sitefaq.html", openedUrl(tabs, R.id.adChoicesTextView));

    tapAfterThrottle(tabs, R.id.ossTextView);
    waitUntil("the licences page", () -> tabs.findViewById(R.id.webView) != null);
    assertNull(shadowOf(tabs).getNextStartedActivity());
    WebView web = view(tabs, R.id.webView);
    assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(web).getLastLoadedUrl());
    Toolbar bar = ((View) web.getParent().getParent()).findViewById(R.id.toolbar);
    assertEquals(tabs.getString(R.string.open_source_licenses), bar.getTitle().toString());
    tabs.onBackPressed();
    waitUntil("back on about", () -> tabs.findViewById(R.id.webView) == null && shows(tabs, R.id.ossTextView));
  }

  /** Taps the edit label of a profile section header. */
  private static void edit(Activity activity, int headerId) {
    assertTrue(view(activity, headerId).findViewById(R.id.editTextView).performClick());
    idle();
  }

  /** Logs in through a request of the test's own; returns the server's answer. */
  public static String logInByRequest(String email, String password) {
    return request("api/auth/login", null,
        "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}");
  }

  public static String token(String logInAnswer) {
    Matcher m = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(logInAnswer);
    assertTrue(logInAnswer, m.find());
    return m.group(1);
  }

  /** A request of the test's own to the API replacement: POST when a body is given, else GET. */
  public static String request(String path, String token, String body) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
      if (token != null) c.setRequestProperty("X-Auth-Token", token);
      if (body != null) {
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
      }
      InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /** Types into the search field above the given list (the tabs' own search bar has the same id). */
  private static void search(View list, String query) {
    ((SearchView) ((View) list.getParent()).findViewById(R.id.searchView)).setQuery(query, false);
    idle();
  }

  /** Taps the list row holding the given view. */
  public static void clickRow(View inRow) {
    assertTrue("no such row", inRow != null);
    View row = inRow;
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    assertTrue(row.performClick());
    idle();
  }

  /** Taps an About row; returns the web address of the Custom Tab it opened. */
  private static String openedUrl(Activity tabs, int row) {
    tapAfterThrottle(tabs, row);
    Intent intent = shadowOf(tabs).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    return intent.getDataString();
  }

  private static void tapDone(Activity activity) {
    tapAfterThrottle(activity, R.id.endButton);
  }

  /** Some buttons take one tap each 500 ms (throttled on the clock), so a tap waits that long first. */
  private static void tapAfterThrottle(Activity activity, int id) {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    click(activity, id);
  }

  private static String error(Activity activity, int layoutId) {
    CharSequence error = ((TextInputLayout) view(activity, layoutId)).getError();
    return error == null ? null : error.toString();
  }

  /** Opens the Me tab; returns its profile page once it shows the user. */
  private View meTab(Activity tabs) {
    click(tabs, R.id.meBottomBarItem);
    waitUntil("the profile", () -> tabs.findViewById(R.id.usernameTextView) != null
        && text(tabs, R.id.usernameTextView).length() > 0);
    return tabs.findViewById(R.id.profileContentContainer);
  }

  /** The shown text view under root whose text is text, or null. */
  public static TextView findText(View root, String text) {
    if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
