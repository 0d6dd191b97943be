/*
 * Drives the Search tab against the test API server through three flows. One searches by name and
 * follows the links for a missing professor, one applies and clears filters, and one saves, reuses
 * and removes a recent search. Each search sets the query without submitting and then idles, and
 * the checks poll because results arrive after a delay and a server round trip. Lookups read only
 * shown views under the results or recent-searches container, which keeps the checks off views
 * that are hidden. Custom Tab opens are read from the activity's next started intent.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsTestBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Searching professors by name, filtering the results, recent searches. */
public class SearchProfessorsTest extends TabsTestBase {
  /**
   * Both the results footer and the no-results view are expected to open this page.
   */
  private static final String ADD_PROFESSOR_URL = "https://www.site.example/AddTeacher.jsp";

  @Test public void searchByNameListsTheSchoolsProfessorsOrSaysNoneFound() {
    Activity tabs = signIn();
    // The padded, lowercase term must still find the professor, so spaces and case must not decide
    // the match.
    search(tabs, "  okafor ");
    waitUntil("the result", () -> names(results(tabs)).equals(Collections.singletonList("Miriam Okafor")));
    View row = withText(results(tabs), "Miriam Okafor", R.id.professorItem);
    // The rating shows as one digit, a dot and one digit, for example 4.5.
    assertTrue(texts(row, R.id.ratingTextView).get(0).matches("\\d\\.\\d"));

    // The footer links to the page for a missing professor.
    assertTrue(shown(results(tabs), R.id.professorsView_footerViewId).get(0).performClick());
    idle();
    assertOpened(tabs, ADD_PROFESSOR_URL);

    // A professor of another school is not found at the user's school.
    search(tabs, "Solberg");
    // The check waits until both the list is empty and the no-results view shows, since either
    // alone may be a moment between states.
    waitUntil("no results", () -> names(results(tabs)).isEmpty() && noResults(tabs).isShown());
    assertEquals("No professors found. Add a professor to help others.", noResults(tabs).getText().toString());
    assertTrue(noResults(tabs).performClick());
    idle();
    assertOpened(tabs, ADD_PROFESSOR_URL);
  }

  @Test public void filtersApplyOnDoneAndClearResetsThem() {
    Activity tabs = signIn();
    search(tabs, "an");
    waitUntil("the results", () -> names(results(tabs)).equals(Arrays.asList("Priya Castellano", "Daniel Verhoeven")));

    openFilters(tabs);
    // The sort is set to A to Z, the school to any school, and the department to Mathematics;
    // nothing changes until Done is tapped.
    tapText(tabs, "A to Z");
    tapText(tabs, "Any school");
    tapText(tabs, "Mathematics");
    click(tabs, R.id.doneButton);
    waitUntil("the filtered results", () -> names(results(tabs)).equals(Arrays.asList("Daniel Verhoeven", "Victor Haldane")));

    openFilters(tabs);
    // Clear resets the earlier sort, school and department, so the tag alone decides the next
    // results.
    click(tabs, R.id.clearButton);
    tapText(tabs, "Hilarious");
    click(tabs, R.id.doneButton);
    waitUntil("the results for the tag alone", () -> names(results(tabs)).equals(Collections.singletonList("Priya Castellano")));
  }

  @Test public void openingAResultSavesTheTermAsARecentSearch() {
    Activity tabs = signIn();
    search(tabs, "okafor");
    waitUntil("the result", () -> names(results(tabs)).contains("Miriam Okafor"));
    assertTrue(withText(results(tabs), "Miriam Okafor", R.id.professorItem).performClick());
    waitUntil("the professor's page, loaded", () -> shows(tabs, R.id.basedOnTextView));
    // The pause lets the term be saved after the professor's page opens, before going back.
    pause();
    tabs.onBackPressed();
    idle();

    // An empty query shows the recent searches in place of the results list.
    search(tabs, "");
    waitUntil("the recent searches", () -> texts(recent(tabs), R.id.titleTextView).equals(Collections.singletonList("okafor")));
    assertFalse(view(tabs, R.id.professorsView).isShown());

    // Tapping a recent search searches for it again.
    assertTrue(withText(recent(tabs), "okafor", R.id.recentSearchItem).performClick());
    waitUntil("the search", () -> view(tabs, R.id.professorsView).isShown());
    assertEquals("okafor", searchView(tabs).getQuery().toString());
    assertEquals(Collections.singletonList("Miriam Okafor"), names(results(tabs)));

    // X removes it.
    search(tabs, "");
    waitUntil("the recent searches", () -> recent(tabs).isShown());
    // The wait keeps the list from dropping the X tap as too soon after the last one.
    pause();
    View item = withText(recent(tabs), "okafor", R.id.recentSearchItem);
    assertTrue(item.findViewById(R.id.removeButton).performClick());
    waitUntil("no recent searches", () -> texts(recent(tabs), R.id.titleTextView).isEmpty());
  }

  private static SearchView searchView(Activity tabs) {
    return view(tabs, R.id.searchView);
  }

  /** Types into the search bar; the search starts once typing pauses (250 ms). */
  private static void search(Activity tabs, String text) {
    // Passing false sets the text without submitting, so the search runs on the app's own typing
    // delay.
    searchView(tabs).setQuery(text, false);
    idle();
  }

  private static View results(Activity tabs) {
    return view(tabs, R.id.professorsView);
  }

  private static View recent(Activity tabs) {
    return view(tabs, R.id.recentSearchesContainer);
  }

  /** The ProfessorsView's no-results view, its second child. */
  private static TextView noResults(Activity tabs) {
    // The cast depends on the no-results view being the ProfessorsView's second child.
    return (TextView) ((ViewGroup) results(tabs)).getChildAt(1);
  }

  private static void openFilters(Activity tabs) {
    clickMenuItem(tabs, R.id.filter);
    // The wait also requires department checkboxes, so that tapping a department's name finds a
    // loaded row.
    waitUntil("the filters", () -> shows(tabs, R.id.doneButton)
        && descendants(view(tabs, R.id.departmentsContainer)).stream().anyMatch(v -> v instanceof CheckBox));
  }

  /** The page opened in a Custom Tab: an ACTION_VIEW intent for the URL. */
  private static void assertOpened(Activity tabs, String url) {
    // Reading the next started activity consumes it, so each call sees only the intent raised
    // since the one before.
    Intent intent = shadowOf(tabs).getNextStartedActivity();
    assertTrue("nothing opened", intent != null);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(url, intent.getDataString());
  }
}
