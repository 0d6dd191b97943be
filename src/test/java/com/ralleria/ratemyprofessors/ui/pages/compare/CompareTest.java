/*
 * Drives the Activity returned by signIn() through Robolectric to check the comparison sheet.
 * Professors are added with the compare buttons on search rows. Cards are read and removed through
 * the removeButton views inside the bottom sheet, and the sheet's docked state is read from its
 * CompareBottomSheetBehavior once settle() has run the main looper forward. Saved comparisons are
 * checked in two places: on screen through the saved rows and the sheet's name, and on the server
 * by fetching api/me/comparisons with a fresh login token and matching substrings of the raw JSON.
 * One test instead writes comparisons straight into the default Realm through the persistence
 * mapper.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnorix.widgets.behaviors.CompareBottomSheetBehavior;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.persistence.mappers.MappersKt;
import com.ralleria.ratemyprofessors.persistence.models.RealmComparison;
import com.squareup.moshi.Moshi;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The compare job: the comparison sheet filled from professor rows, and the saved comparisons. A
 * tall screen lets the sheet lay out every card (one card is taller than the default screen).
 */
@Config(qualifiers = "h1600dp")
public class CompareTest extends AppTestBase {

  /**
   * Takes one comparison through its whole life: a card from search and a vote on it, then a
   * second card added and removed, a rename and a save, and finally reopening it from the saved
   * list and deleting it.
   */
  @Test public void compareProfessorsThenRenameSaveCloseReopenAndDeleteTheComparison() throws Exception {
    Activity tabs = signIn();
    // The one-letter query "o" is contained in every professor name this class taps (Okafor,
    // Castellano, Lindqvist, Verhoeven), so one result list serves all the compare taps.
    search(tabs, "o");
    compare(tabs, "Miriam Okafor");
    waitUntil("a card", () -> cardNames(tabs).equals(List.of("Miriam Okafor")));
    // The sheet animates into place, so its state is read only after settle() has run the looper.
    settle();
    assertEquals(DockedBottomSheet.State.COLLAPSED, sheetState(tabs));
    View card = inSheet(tabs, R.id.recyclerView);
    // The ratings arrive after the card itself; textIn gives "" while no rating view is found, so
    // this condition stays false instead of throwing.
    waitUntil("the card's ratings", () -> textIn(card, R.id.ratingValueTextView).equals("4.2"));
    assertEquals("Mathematics", textIn(card, R.id.departmentTextView));
    // With id 0, shownTexts collects the text of every shown TextView in the card, so this passes
    // wherever the "Respected" text sits in it.
    assertTrue(shownTexts(card, 0).contains("Respected"));
    assertTrue(textIn(card, R.id.commentsTextView).startsWith("Explains every step"));
    // performClick returns true only when a click listener ran, so this also proves the card's
    // first thumbs-up button is wired.
    assertTrue(findAll(card, R.id.thumbsUpButton).get(0).performClick());
    waitUntil("a vote", () -> textIn(card, R.id.thumbsUpCountTextView).equals("10"));

    compare(tabs, "Priya Castellano");
    waitUntil("two cards", () -> cardNames(tabs).equals(List.of("Miriam Okafor", "Priya Castellano")));
    // removeCard finds the card by the name beside its remove button and fails the test if no card
    // has that name.
    removeCard(tabs, "Priya Castellano");
    waitUntil("one card again", () -> cardNames(tabs).equals(List.of("Miriam Okafor")));

    // Tapping the top bar of a collapsed sheet is expected to expand it, as the next assertion
    // checks.
    clickInSheet(tabs, R.id.topBar);
    settle();
    assertEquals(DockedBottomSheet.State.EXPANDED, sheetState(tabs));
    clickInSheet(tabs, R.id.editTextView);
    EditText name = inSheet(tabs, R.id.editNameEditText);
    name.setText("Calculus or code");
    // Sends the Done action as the soft keyboard would; the title is then awaited rather than read
    // at once.
    name.onEditorAction(EditorInfo.IME_ACTION_DONE);
    waitUntil("the new name", () -> textIn(inSheet(tabs, R.id.topBar), R.id.comparisonNameTextView).equals("Calculus or code"));
    clickInSheet(tabs, R.id.saveButton);
    // tIds joins the saved professor ids, so "101" alone means Okafor (id 101, as the Realm test
    // below uses) was saved without the removed Castellano card.
    waitUntil("the saved comparison", () -> comparisonsOnServer().contains("\"tIds\":\"101\""));
    assertTrue(comparisonsOnServer().contains("\"name\":\"Calculus or code\""));

    // close() collapses the sheet first, then taps its trash button, which hides it.
    close(tabs);
    assertEquals(DockedBottomSheet.State.HIDDEN, sheetState(tabs));

    // Renamed elsewhere meanwhile: the list shows the new name once its refresh from the server has
    // landed, and a comparison deleted before that would come back with the refresh.
    Object id = ((Map<?, ?>) new Moshi.Builder().build().adapter(List.class).fromJson(comparisonsOnServer()).get(0)).get("id");
    post("api/me/comparisons/edit", "{\"comparisonId\":\"" + id + "\",\"name\":\"Calculus and code\"}", token());
    click(tabs, R.id.savedBottomBarItem);
    TabLayout pages = view(tabs, R.id.tabLayout);
    // Selects the second tab (index 1) of the saved page, where savedRow is expected to find the
    // comparison rows.
    pages.getTabAt(1).select();
    waitUntil("the saved comparison's row, renamed", () -> savedRow(tabs, "Calculus and code") != null);
    assertTrue(savedRow(tabs, "Calculus and code").performClick());
    waitUntil("the sheet with it", () -> cardNames(tabs).equals(List.of("Miriam Okafor")));
    settle();
    // A comparison opened from the saved list comes up expanded, unlike the collapsed sheet of a
    // first card.
    assertEquals(DockedBottomSheet.State.EXPANDED, sheetState(tabs));
    assertEquals("Calculus and code", textIn(inSheet(tabs, R.id.topBar), R.id.comparisonNameTextView));

    clickInSheet(tabs, R.id.closeButton);
    settle();
    // The list takes no second tap within 500 ms of the first.
    Thread.sleep(500);
    // The row's own closeButton, not the sheet's, deletes the saved comparison; afterwards the
    // empty-list text must show and the server must return "[]".
    assertTrue(savedRow(tabs, "Calculus and code").findViewById(R.id.closeButton).performClick());
    String none = tabs.getString(R.string.no_comparisons_to_show);
    // Searches the whole window for the noResultsView's shown text, compared with the string
    // resource rather than a literal.
    waitUntil("no saved comparisons", () -> shownTexts(tabs.getWindow().getDecorView(), R.id.noResultsView).contains(none));
    waitUntil("the comparison deleted", () -> comparisonsOnServer().equals("[]"));
  }

  /**
   * Checks that a compare tap offers the saved comparisons: choosing one adds the professor to it,
   * on screen and on the server. After closing, the new-comparison button starts a separate
   * unsaved comparison, which grows in place.
   */
  @Test public void addAProfessorToASavedComparisonOrStartANewComparison() throws Exception {
    // Saved through the API before sign-in, so "Math" (professor 101) exists when the app first
    // loads.
    post("api/me/comparisons", "{\"profIds\":\"101\",\"name\":\"Math\"}", token());
    Activity tabs = signIn();
    // Saved elsewhere since sign-in: the choice shows it once its refresh from the server has
    // landed, and a professor added to "Math" before that would be dropped by the refresh.
    post("api/me/comparisons", "{\"profIds\":\"102\",\"name\":\"Code\"}", token());
    search(tabs, "o");

    compare(tabs, "Priya Castellano");
    // With saved comparisons on the account, the compare tap is expected to list them as rows;
    // "Code" can only be among them after a refresh that follows sign-in.
    waitUntil("the refreshed saved comparisons", () -> savedRow(tabs, "Code") != null && savedRow(tabs, "Math") != null);
    assertTrue(savedRow(tabs, "Math").performClick());
    waitUntil("the comparison with both", () -> cardNames(tabs).equals(List.of("Miriam Okafor", "Priya Castellano")));
    // The saved order "101,103" shows that the added professor went after the comparison's
    // existing one.
    waitUntil("the saved comparison with both", () -> comparisonsOnServer().contains("\"tIds\":\"101,103\""));

    // Once closed, the next professor can start a comparison of its own, which then grows in place.
    close(tabs);
    compare(tabs, "Tobias Lindqvist");
    waitUntil("the choice", () -> savedRow(tabs, "Math") != null);
    clickInSheet(tabs, R.id.newComparisonButton);
    waitUntil("a new comparison", () -> cardNames(tabs).equals(List.of("Tobias Lindqvist")));
    // Keeps the sheet's first child so the assertSame below can prove that adding a second
    // professor reused this page rather than building a new one.
    View comparisonPage = ((ViewGroup) view(tabs, R.id.bottomSheet)).getChildAt(0);
    compare(tabs, "Daniel Verhoeven");
    waitUntil("two in the new comparison", () -> cardNames(tabs).equals(List.of("Tobias Lindqvist", "Daniel Verhoeven")));
    assertSame(comparisonPage, ((ViewGroup) view(tabs, R.id.bottomSheet)).getChildAt(0));
    // The unsaved new comparison must leave "Math" on the server untouched.
    assertTrue(comparisonsOnServer().contains("\"tIds\":\"101,103\""));
  }

  /**
   * Checks the two hints. The compare button's hint does not appear on the first showing of the
   * results but does on a later one. Adding a card shows a comparison hint with an icon span.
   * After trash drops the unsaved comparison, starting a new one shows no further popup.
   */
  @Test public void hintsShowOnceAndTrashDropsTheUnsavedComparison() throws Exception {
    Activity tabs = signIn();
    search(tabs, "o");
    waitUntil("the results", () -> row(tabs, "Miriam Okafor") != null);
    pauseForHint();
    // popup() is the latest popup the application has shown, so null here means none has shown at
    // all, even after the 500 ms hint delay.
    assertNull(popup());

    // The compare button's hint shows from the third showing of a screen with professor rows.
    click(tabs, R.id.savedBottomBarItem);
    click(tabs, R.id.exploreBottomBarItem);
    search(tabs, "o");
    waitUntil("the results", () -> row(tabs, "Miriam Okafor") != null);
    waitUntil("the compare button's hint", () -> popup() != null);
    assertEquals(tabs.getString(R.string.compare_professors_tooltip), popupText(popup()).toString());

    compare(tabs, "Miriam Okafor");
    waitUntil("a card", () -> cardNames(tabs).equals(List.of("Miriam Okafor")));
    PopupWindow comparisonHint = popup();
    CharSequence text = popupText(comparisonHint);
    assertEquals(tabs.getString(R.string.comparison_tooltip), text.toString());
    // The raw string resource marks with '_' the place where exactly one ImageSpan must cover the
    // shown text. toString still gives the raw text, which is why the previous assertion compares
    // with the resource.
    int icon = tabs.getString(R.string.comparison_tooltip).indexOf('_');
    assertEquals(1, ((Spanned) text).getSpans(icon, icon + 1, ImageSpan.class).length);

    // Trash drops the unsaved comparison; the next one starts afresh, with no hint again.
    clickInSheet(tabs, R.id.trashButton);
    settle();
    assertEquals(DockedBottomSheet.State.HIDDEN, sheetState(tabs));
    click(tabs, R.id.exploreBottomBarItem);
    search(tabs, "o");
    compare(tabs, "Priya Castellano");
    waitUntil("only the new card", () -> cardNames(tabs).equals(List.of("Priya Castellano")));
    pauseForHint();
    // The latest popup is still the earlier comparison hint, so no new hint appeared for the
    // second comparison.
    assertSame(comparisonHint, popup());
  }

  /** A comparison already stored takes the name and professors of a newer copy. */
  @Test public void storingAComparisonAgainUpdatesItsNameAndProfessors() {
    RuntimeEnvironment.getApplication(); // the App starts, with an empty store
    Realm realm = Realm.getDefaultInstance();
    Professor okafor = new Professor("101", "Miriam Okafor", 4.2f);
    Professor castellano = new Professor("103", "Priya Castellano", 3.5f);
    // Both writes use id "7" in separate transactions, so the second must update the stored row
    // rather than add one.
    realm.executeTransaction(r -> MappersKt.createOrUpdateComparison(r,
        new Comparison("7", "Math", new Date(), List.of(okafor), true)));
    realm.executeTransaction(r -> MappersKt.createOrUpdateComparison(r,
        new Comparison("7", "Math and code", new Date(), List.of(okafor, castellano), true)));

    // The row read back must carry the second write's name, and its professor list must have grown
    // from one to two.
    RealmComparison stored = realm.where(RealmComparison.class).equalTo("id", "7").findFirst();
    assertEquals("Math and code", stored.getName());
    assertEquals(2, stored.getProfessors().size());
  }

  // Helpers: the screen.

  private void search(Activity tabs, String query) {
    // Waits for the search bar to exist before view() looks it up and it is cast to a SearchView.
    click(tabs, R.id.searchBottomBarItem);
    waitUntil("the search bar", () -> tabs.findViewById(R.id.searchView) != null);
    SearchView searchView = view(tabs, R.id.searchView);
    // Passing true submits the query rather than only typing it.
    searchView.setQuery(query, true);
  }

  /** Taps a row's compare button (a list takes no second tap within 500 ms of the first). */
  private void compare(Activity tabs, String professor) throws InterruptedException {
    waitUntil(professor + "'s row", () -> row(tabs, professor) != null);
    Thread.sleep(500);
    assertTrue(row(tabs, professor).findViewById(R.id.compareButton).performClick());
    // Runs the tap's queued main-looper work before the caller waits on the result.
    idle();
  }

  /** Collapses the sheet, then its trash button (a close button for a saved comparison) hides it. */
  private static void close(Activity tabs) {
    clickInSheet(tabs, R.id.closeButton);
    // The collapse animation must finish before the trash tap, so settle() runs between the two
    // clicks.
    settle();
    clickInSheet(tabs, R.id.trashButton);
    settle();
  }

  /**
   * Only shown rows count, so rows in hidden views are skipped. It returns null when no row
   * matches, which the callers' waits poll on.
   */
  private static View row(Activity activity, String name) {
    for (View v : findAll(activity.getWindow().getDecorView(), R.id.professorItem)) {
      if (v.isShown() && textIn(v, R.id.professorNameTextView).equals(name)) return v;
    }
    return null;
  }

  /**
   * Like row, but for saved-comparison rows, matched by the name text they show.
   */
  private static View savedRow(Activity activity, String name) {
    for (View v : findAll(activity.getWindow().getDecorView(), R.id.comparisonItem)) {
      if (v.isShown() && textIn(v, R.id.comparisonNameTextView).equals(name)) return v;
    }
    return null;
  }

  /**
   * Each card is found through its shown removeButton. The name is read from the button's parent,
   * so the name view must sit under that same parent. Names come in tree order, which is the card
   * order the tests assert.
   */
  private static List<String> cardNames(Activity tabs) {
    List<String> names = new ArrayList<>();
    for (View v : findAll(view(tabs, R.id.bottomSheet), R.id.removeButton)) {
      if (v.isShown()) names.add(textIn((View) v.getParent(), R.id.professorNameTextView));
    }
    return names;
  }

  /**
   * Unlike cardNames, this does not check isShown, so it can click the remove button of any card
   * in the sheet.
   */
  private static void removeCard(Activity tabs, String professor) {
    for (View v : findAll(view(tabs, R.id.bottomSheet), R.id.removeButton)) {
      if (textIn((View) v.getParent(), R.id.professorNameTextView).equals(professor)) {
        assertTrue(v.performClick());
        idle();
        return;
      }
    }
    throw new AssertionError("no card for " + professor);
  }

  /**
   * Returns the first view with this id in the sheet's tree, in depth-first order. A missing view
   * fails with its resource entry name rather than giving null.
   */
  private static <T extends View> T inSheet(Activity tabs, int id) {
    List<View> found = findAll(view(tabs, R.id.bottomSheet), id);
    assertFalse("no " + tabs.getResources().getResourceEntryName(id) + " in the sheet", found.isEmpty());
    @SuppressWarnings("unchecked") T first = (T) found.get(0);
    return first;
  }

  private static void clickInSheet(Activity tabs, int id) {
    assertTrue(inSheet(tabs, id).performClick());
    idle();
  }

  /**
   * The cast assumes the sheet's behavior is the CompareBottomSheetBehavior, whose docked state is
   * what the tests compare.
   */
  private static DockedBottomSheet.State sheetState(Activity tabs) {
    return ((CompareBottomSheetBehavior) BottomSheetBehavior.from(view(tabs, R.id.bottomSheet))).getDockedState();
  }

  /** Lets the sheet's animation run to its end. */
  private static void settle() {
    // 100 steps of 16 ms advance the main looper by 1.6 s in frame-sized steps, so the animation's
    // frames run one after another.
    for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
  }

  /** Waits past the 500 ms after which the compare button's hint would show. */
  private static void pauseForHint() throws InterruptedException {
    // The 700 ms real sleep ends 200 ms past the 500 ms delay. idle() then runs whatever became
    // due.
    Thread.sleep(700);
    idle();
  }

  private static PopupWindow popup() {
    // Robolectric's application shadow keeps the latest popup window shown; it is null before the
    // first one.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  private static CharSequence popupText(PopupWindow popup) {
    // Fails unless the popup is still showing, so a dismissed hint cannot pass the text checks.
    assertTrue(popup.isShowing());
    return ((TextView) popup.getContentView().findViewById(R.id.messageText)).getText();
  }

  private static String textIn(View root, int id) {
    List<View> found = findAll(root, id);
    // Returns "" rather than failing when no view has the id, which lets waits poll for text that
    // is not bound yet.
    return found.isEmpty() ? "" : ((TextView) found.get(0)).getText().toString();
  }

  /** The texts shown by the views with this id under root (0: every TextView). */
  private static List<String> shownTexts(View root, int id) {
    List<String> texts = new ArrayList<>();
    // A root that is not shown ends the walk, since none of its descendants can be shown either.
    if (!root.isShown()) return texts;
    if (root instanceof TextView && (id == 0 || root.getId() == id)) texts.add(((TextView) root).getText().toString());
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) texts.addAll(shownTexts(group.getChildAt(i), id));
    }
    return texts;
  }

  /**
   * Collects every view with the id, the root included, in depth-first preorder, so get(0) is the
   * first such view in layout order.
   */
  private static List<View> findAll(View root, int id) {
    List<View> found = new ArrayList<>();
    if (root.getId() == id) found.add(root);
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) found.addAll(findAll(group.getChildAt(i), id));
    }
    return found;
  }

  // Helpers: the API replacement, through requests of our own.

  private static final OkHttpClient HTTP = new OkHttpClient();

  /**
   * Logs in afresh on each call. The (?s) flag lets "." cross newlines, so
   * {"token":"abc","user":{…}} becomes abc; a reply without a token comes back whole.
   */
  private static String token() throws Exception {
    String login = post("api/auth/login", "{\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}", null);
    return login.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
  }

  /**
   * The token header is sent only when a token is given. OkHttp's execute returns the body for any
   * HTTP status, so a failed request shows up as its error JSON, not as an exception.
   */
  private static String post(String path, String json, String token) throws Exception {
    Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
        .post(RequestBody.create(MediaType.parse("application/json"), json));
    if (token != null) request.header("X-Auth-Token", token);
    return HTTP.newCall(request.build()).execute().body().string();
  }

  /**
   * Fetches with a new token each time and returns the raw JSON array text, which callers match by
   * substring.
   */
  private static String comparisonsOnServer() throws Exception {
    Request request = new Request.Builder().url(server.baseUrl() + "api/me/comparisons")
        .header("X-Auth-Token", token()).build();
    return HTTP.newCall(request).execute().body().string();
  }
}
