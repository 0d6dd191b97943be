/*
 * Drives the bottom bar after sign-in. Each tab must show its own view, and the clicked item must
 * become selected. Re-selecting Saved must start a smooth scroll of its list, and the launcher's
 * search shortcut must reach the Search tab through the entry activity.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The bottom bar's tabs, re-selecting a tab, and the launcher's search shortcut. */
public class TabsTest extends TabsTestBase {

  @Test public void bottomBarSwitchesTabsAndReselectReachesTheVisiblePage() {
    Activity tabs = signIn();
    waitUntil("the Search tab", () -> shows(tabs, R.id.searchView));

    clickTab(tabs, R.id.exploreBottomBarItem);
    waitUntil("the Explore tab", () -> shows(tabs, R.id.exploreRecyclerView));
    // Tabs replace each other: the search view is gone once Explore shows.
    assertFalse(shows(tabs, R.id.searchView));

    clickTab(tabs, R.id.meBottomBarItem);
    waitUntil("the Me tab", () -> shows(tabs, R.id.usernameTextView));
    assertEquals(EMAIL, text(tabs, R.id.usernameTextView));

    clickTab(tabs, R.id.savedBottomBarItem);
    waitUntil("the saved professor", () -> savedList(tabs) != null && savedList(tabs).getChildCount() > 0);
    // Only the Saved tab shows a tab layout; it is gone again on Search below.
    assertTrue(shows(tabs, R.id.tabLayout));

    // Re-selecting the Saved tab scrolls the visible saved professors list back to the top.
    RecyclerView list = savedList(tabs);
    assertFalse(list.getLayoutManager().isSmoothScrolling());
    assertTrue(view(tabs, R.id.savedBottomBarItem).performClick());
    // Checked straight after the click, with no wait: the re-select starts the scroll at once.
    assertTrue(list.getLayoutManager().isSmoothScrolling());

    clickTab(tabs, R.id.searchBottomBarItem);
    waitUntil("the Search tab again", () -> shows(tabs, R.id.searchView));
    assertFalse(shows(tabs, R.id.tabLayout));
  }

  @Test public void searchShortcutOpensTheSearchTab() {
    signIn();
    String action = RuntimeEnvironment.getApplication().getString(R.string.search_action);
    Intent shortcut = new Intent(action).setClassName(RuntimeEnvironment.getApplication(),
        EntryActivity.class.getName());
    // The shortcut starts EntryActivity with the search action, which the intent for the tabs then
    // carries on.
    Activity entry = start(shortcut);
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    assertEquals(action, shadowOf(entry).peekNextStartedActivity().getAction());
    Activity tabs = next(entry);
    waitUntil("the Search tab", () -> shows(tabs, R.id.searchView));
    assertTrue(view(tabs, R.id.searchBottomBarItem).isSelected());
  }

  private static void clickTab(Activity tabs, int id) {
    click(tabs, id);
    // Selection is asserted right after the click, before any wait.
    assertTrue(view(tabs, id).isSelected());
  }

  /** The list of the Saved tab's visible page (its ProfessorsView holds the RecyclerView). */
  private static RecyclerView savedList(Activity tabs) {
    View pager = tabs.findViewById(R.id.viewPager);
    // Null until the pager is shown and holds a shown professors view, so the caller's wait can
    // poll it.
    if (pager == null || !pager.isShown()) return null;
    List<View> lists = shown(pager, R.id.professorsView);
    return lists.isEmpty() ? null : (RecyclerView) ((ViewGroup) lists.get(0)).getChildAt(0);
  }
}
