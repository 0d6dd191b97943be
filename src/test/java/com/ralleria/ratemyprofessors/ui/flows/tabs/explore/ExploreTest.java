/*
 * Drives the Explore tab against the test API server, covering five flows. The first picks tags
 * and runs into a three-tag limit. The second reloads tags after the server restarts, the third
 * taps a rebound tag, the fourth goes from a top-professors card to a department's filtered list,
 * and the fifth saves a department from the all-departments list. Loads are asynchronous, so each
 * check polls with waitUntil instead of asserting once. The helpers find a card by scrolling the
 * list until its title shows, and they read professor names or department titles from shown views
 * only. Sorting through a TreeSet makes a check ignore row order.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;

/** The Explore tab's tags, top professors and departments, and a department's professors. */
public class ExploreTest extends TabsTestBase {

  @Test public void tagsCardShowsTheProfessorsForTheChosenTags() {
    Activity tabs = openExplore();
    // With no tag picked the action button is hidden. The fourth pick below is refused, which
    // leaves three tags chosen.
    assertFalse(shows(tabs, R.id.actionButton));
    tapText(tabs, "Inspirational");
    tapText(tabs, "Gives good feedback");
    tapText(tabs, "Hilarious");
    tapText(tabs, "Respected");
    // The fourth tap raises the limit alert instead of selecting a tag, and dismissing it keeps
    // the three earlier picks.
    Dialog alert = ShadowDialog.getLatestDialog();
    assertEquals("You can pick up to 3 tags.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    alert.dismiss();

    click(tabs, R.id.actionButton);
    // A singleton list means exactly one professor carries all three tags.
    waitUntil("professors with the three tags", () -> tagged(tabs).equals(Collections.singletonList("Priya Castellano")));

    // Removing a tag widens the list; removing the last one goes back to Explore.
    tapText(tabs, "Hilarious");
    // The names are compared as a sorted set, so the order the server returns rows in does not
    // matter.
    waitUntil("professors with two tags", () -> sorted(tagged(tabs)).equals(Arrays.asList("Grace Whitfield", "Priya Castellano")));
    tapText(tabs, "Gives good feedback");
    tapText(tabs, "Inspirational");
    // Removing the last chosen tag leaves no selection, which brings the Explore list back and
    // hides the action button again.
    waitUntil("Explore again", () -> shows(tabs, R.id.exploreRecyclerView));
    assertFalse(shows(tabs, R.id.actionButton));
  }

  @Test public void tagsLoadAgainAfterAFailedRequest() {
    Activity entry = launch();
    logIn(entry, EMAIL, PASSWORD);
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    // The restarted server must listen on the same port, because that is the address the app
    // already uses.
    int port = server.port();
    // The server is stopped before the tabs screen is taken, so the first tags request fails.
    server.stop();
    Activity tabs = next(entry);
    click(tabs, R.id.exploreBottomBarItem);
    // The pause lets the failed request settle; the tags must still be missing afterwards.
    pause();
    assertFalse(hasText(tabs, "Inspirational"));

    server = ApiServer.start(port);
    // Leaving the tab and coming back makes Explore ask for the tags again.
    click(tabs, R.id.searchBottomBarItem);
    click(tabs, R.id.exploreBottomBarItem);
    RecyclerView list = view(tabs, R.id.exploreRecyclerView);
    list.scrollToPosition(0);
    waitUntil("the explore tags", () -> hasText(tabs, "Inspirational"));
  }

  /** Tags bound again while shown: a tap selects the tapped tag once. */
  @Test public void tagsBoundAgainToggleOnce() {
    Activity tabs = openExplore();
    TagsView tagsView = view(tabs, R.id.tagsView);
    Tag tag = new Tag("1", "Punctual");
    // The tags are rebound while the view is shown. One tap must then yield a selection of exactly
    // that tag, not a selection toggled twice or left empty.
    tagsView.bindTo(null, Observable.just(Collections.singletonList(tag)));
    tapText(tabs, "Punctual");
    assertEquals(Collections.singletonList(tag), tagsView.getSelectedTags().toBlocking().first());
  }

  @Test public void topProfessorsOfMyDepartmentLeadToAllItsProfessorsWithFilters() {
    Activity tabs = openExplore();
    View card = card(tabs, "Top professors in Computer Science");
    waitUntil("the top professors", () -> sorted(names(card)).equals(Arrays.asList("Priya Castellano", "Tobias Lindqvist")));

    // performClick returns true only when a click listener ran, so this also asserts that the link
    // is wired.
    assertTrue(card.findViewById(R.id.viewAllView).performClick());
    // Waiting for the progress bar to go keeps the names from being read off a list that is still
    // loading.
    waitUntil("the department's professors", () -> !shows(tabs, R.id.progressBar)
        && sorted(names(view(tabs, R.id.container))).equals(Arrays.asList("Priya Castellano", "Tobias Lindqvist")));
    assertEquals("Computer Science", toolbar(tabs).getTitle().toString());

    clickMenuItem(tabs, R.id.filter);
    waitUntil("the filters", () -> shows(tabs, R.id.doneButton) && hasText(tabs, "Hilarious"));
    // The filters opened from a department's list leave out the departments section.
    assertFalse(shows(tabs, R.id.departmentsSection));
    tapText(tabs, "Hilarious");
    click(tabs, R.id.doneButton);
    waitUntil("the filtered professors",
        () -> names(view(tabs, R.id.container)).equals(Collections.singletonList("Priya Castellano")));
  }

  @Test public void allDepartmentsSaveToggleAndADepartmentsProfessors() {
    Activity tabs = openExplore();
    View myDepartments = card(tabs, "My departments");
    waitUntil("my departments", () -> departments(myDepartments).equals(Collections.singletonList("Computer Science")));

    click(tabs, R.id.viewAllDepartmentsButton);
    // The expected order is the server's, not sorted, so a change in ordering fails here.
    waitUntil("all departments", () -> departments(root(tabs)).equals(
        Arrays.asList("Mathematics", "Computer Science", "History", "Biology", "English")));
    assertEquals("Harrowgate University", toolbar(tabs).getSubtitle().toString());
    // Passing the row id makes withText climb from the title to the whole row.
    View history = withText(root(tabs), "History", R.id.departmentSelectionRow);
    assertFalse(history.findViewById(R.id.selectedItemDecoration).isShown());
    assertTrue(history.findViewById(R.id.itemDecorationContainer).performClick());
    // The row is looked up again on each poll because the list rebinds its rows after the save.
    waitUntil("History saved", () -> withText(root(tabs), "History", R.id.departmentSelectionRow)
        .findViewById(R.id.selectedItemDecoration).isShown());

    // Waiting 600 ms lets the list accept the next tap, since it drops a second tap that comes
    // within 500 ms.
    pause();
    assertTrue(withText(root(tabs), "History", R.id.departmentSelectionRow).performClick());
    waitUntil("History's professors", () -> shows(tabs, R.id.container)
        && names(view(tabs, R.id.container)).equals(Collections.singletonList("Helen Marchetti")));

    // The first back leaves the professors list and the second leaves the departments list.
    tabs.onBackPressed();
    tabs.onBackPressed();
    waitUntil("Explore again", () -> shows(tabs, R.id.exploreRecyclerView));
    // The card is found again because the Explore list is rebuilt on return.
    View updated = card(tabs, "My departments");
    waitUntil("History among my departments",
        () -> departments(updated).equals(Arrays.asList("Computer Science", "History")));
  }

  /**
   * Opens Explore once the user's departments have loaded, scrolled to the top (Robolectric is not
   * in touch mode, so a focused card can anchor the list elsewhere).
   */
  private Activity openExplore() {
    Activity tabs = signIn();
    click(tabs, R.id.exploreBottomBarItem);
    RecyclerView list = view(tabs, R.id.exploreRecyclerView);
    // The adapter reaching four items is taken as the departments having loaded.
    waitUntil("my departments' cards", () -> list.getAdapter().getItemCount() == 4);
    list.scrollToPosition(0);
    waitUntil("the explore tags", () -> hasText(tabs, "Inspirational"));
    return tabs;
  }

  private static Toolbar toolbar(Activity tabs) {
    return view(tabs, R.id.toolbar);
  }

  /**
   * This turns withText's AssertionError into false, so it can serve as a polling condition.
   */
  private static boolean hasText(Activity activity, String text) {
    try {
      withText(root(activity), text, 0);
      return true;
    } catch (AssertionError e) {
      return false;
    }
  }

  /** Scrolls the Explore list until the card titled so shows, and returns the card. */
  private static View card(Activity tabs, String title) {
    RecyclerView list = view(tabs, R.id.exploreRecyclerView);
    list.scrollToPosition(0);
    // Each failed check scrolls down another 200 pixels, so the poll also moves the list until the
    // title is shown.
    waitUntil(title, () -> {
      if (hasText(tabs, title)) return true;
      list.scrollBy(0, 200);
      return false;
    });
    // The card is taken to be the direct parent of its title view.
    return (View) withText(list, title, 0).getParent();
  }

  /** The professors for tags shown on that screen. */
  private static List<String> tagged(Activity tabs) {
    View screen = tabs.findViewById(R.id.container);
    // Before the tagged screen opens there is no container, and the empty list keeps waitUntil
    // polling instead of failing on null.
    return screen == null ? Collections.<String>emptyList() : names(screen);
  }

  private static List<String> departments(View root) {
    return texts(root, R.id.titleTextView);
  }

  private static List<String> sorted(List<String> names) {
    // The TreeSet sorts the names and also drops duplicates.
    return new ArrayList<>(new TreeSet<>(names));
  }
}
