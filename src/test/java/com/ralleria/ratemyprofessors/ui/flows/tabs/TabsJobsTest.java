/*
 * Checks the tabs' app-wide jobs against the test API server: what happens when a server restarted
 * on the same port no longer knows the app's token, the rating prompt's launch count, ad views
 * laid out in Explore and on a professor's page, and saved departments and professors set on the
 * server reaching Realm. The helpers find a row by adapter position, the list on a ViewPager's
 * current page and a shown AdView anywhere under a row. Each returns null or false until its views
 * exist, so waitUntil can poll them.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import static com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabTest.clickRow;
import static com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabTest.findText;
import static com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabTest.logInByRequest;
import static com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabTest.request;
import static com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import apiserver.ApiServer;

import com.apptentive.android.sdk.Apptentive;
import com.google.android.gms.ads.AdView;
import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.persistence.models.RealmDepartment;
import com.ralleria.ratemyprofessors.persistence.models.RealmMe;
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor;

import io.realm.Realm;

import org.junit.Test;

import java.util.Collections;

/** The app-wide jobs of the tabs: forced log-out, ads, the rating prompt, sync with the API. */
public class TabsJobsTest extends AppTestBase {

  @Test public void unauthorizedUserStreamLogsOut() {
    Activity tabs = signIn();
    // A fresh server on the same port knows no token, so the app's token now gets 401.
    int port = server.port();
    server.stop();
    server = ApiServer.start(port);
    // Opening the Me tab makes the app ask the server with its now unknown token.
    click(tabs, R.id.meBottomBarItem);
    assertLoggedOutToWelcome(tabs);
  }

  @Test public void ratingPromptOnTheSixthLaunchOnly() {
    // Counted from before, so prompts engaged earlier in the process don't count here.
    int before = prompts();
    signIn();
    // signIn is launch one; this loop adds launches two to five, and none of them may prompt.
    for (int launch = 2; launch <= 5; launch++) relaunch();
    assertEquals(before, prompts());
    relaunch();
    assertEquals(before + 1, prompts());
  }

  @Test public void adRowsShowTheAdView() {
    Activity tabs = signIn();
    click(tabs, R.id.exploreBottomBarItem);
    waitUntil("explore's cards", () -> findText(view(tabs, R.id.tabsContentContainer), "Priya Castellano") != null);
    // Scrolled up: the second card is the ad; down again: a professor of the department card.
    RecyclerView explore = view(tabs, R.id.exploreRecyclerView);
    explore.scrollToPosition(0);
    // Row 1 is the second card; shownAd stays false until that row is bound and its ad laid out.
    waitUntil("explore's ad card", () -> shownAd(row(explore, 1)));
    explore.scrollToPosition(2);
    waitUntil("a top professor", () -> findText(explore, "Priya Castellano") != null);
    clickRow(findText(explore, "Priya Castellano"));
    waitUntil("the professor's page", () -> tabs.findViewById(R.id.viewPager) != null);
    ViewPager pager = view(tabs, R.id.viewPager);
    // The TabLayout is looked up through the pager's parent, as the two are siblings.
    TabLayout pages = ((View) pager.getParent()).findViewById(R.id.tabLayout);
    waitUntil("the page's tabs, once the professor has loaded", () -> pages.getTabCount() == 3);
    // Comments: the row at position 2 is an ad.
    assertTrue(((ViewGroup) pages.getChildAt(0)).getChildAt(1).performClick());
    waitUntil("the comments' ad row", () -> shownAd(row(currentList(pager), 2)));
    // Classes: the footer is an ad.
    assertTrue(((ViewGroup) pages.getChildAt(0)).getChildAt(2).performClick());
    waitUntil("the classes' list", () -> currentList(pager) != null);
    RecyclerView classes = currentList(pager);
    // The last adapter position, e.g. 7 for 8 items; scrolling there binds it, since
    // findViewHolderForAdapterPosition finds only laid-out rows.
    int footer = classes.getAdapter().getItemCount() - 1;
    classes.scrollToPosition(footer);
    waitUntil("the classes' ad footer", () -> shownAd(row(classes, footer)));
  }

  @Test public void savedDepartmentsAndProfessorsFollowTheServer() {
    Activity tabs = signIn();
    // A separate log-in by the test gives its own token for changing the account on the server,
    // outside the app.
    String token = token(logInByRequest(EMAIL, PASSWORD));
    request("api/me/departments", token, "{\"deptIds\":[11]}");
    request("api/me/professors", token, "{\"profIds\":101}");
    click(tabs, R.id.meBottomBarItem);
    waitUntil("the saved department fetched", () -> tabs.findViewById(R.id.profileContentContainer) != null
        && findText(view(tabs, R.id.profileContentContainer), "Mathematics") != null);
    click(tabs, R.id.savedBottomBarItem);
    waitUntil("the saved professor fetched", () -> findText(view(tabs, R.id.tabsContentContainer), "Miriam Okafor") != null);
    // try-with-resources closes this Realm instance; the saved lists are checked against objects
    // looked up by id.
    try (Realm realm = Realm.getDefaultInstance()) {
      RealmMe me = realm.where(RealmMe.class).findFirst();
      assertTrue(me.getSavedDepartments().contains(realm.where(RealmDepartment.class).equalTo("id", "11").findFirst()));
      assertTrue(me.getSavedProfessors().contains(realm.where(RealmProfessor.class).equalTo("id", "101").findFirst()));
    }
  }

  /** The list on the page the pager selected (pages sit side by side, one pager width apart). */
  private static RecyclerView currentList(ViewPager pager) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      // A page's left edge is its index times the pager width, e.g. 2 × 1080 = 2160 for the third
      // page; pages without a list are skipped.
      if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && page.findViewById(R.id.recyclerView) != null) {
        return page.findViewById(R.id.recyclerView);
      }
    }
    return null;
  }

  private static View row(RecyclerView list, int position) {
    // Null for a missing list or for a position not laid out.
    RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  private static boolean shownAd(View root) {
    if (root == null) return false;
    // An AdView counts only when shown with a nonzero size; other views are searched depth first
    // through their children.
    if (root instanceof AdView) return root.isShown() && root.getWidth() > 0 && root.getHeight() > 0;
    if (!(root instanceof ViewGroup)) return false;
    ViewGroup group = (ViewGroup) root;
    for (int i = 0; i < group.getChildCount(); i++) {
      if (shownAd(group.getChildAt(i))) return true;
    }
    return false;
  }

  /** Starts the app again; a signed-in user goes on to the tabs. */
  private Activity relaunch() {
    Activity entry = launch();
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    return next(entry);
  }

  private static int prompts() {
    // Counts each ratings_prompt among the events Apptentive recorded.
    return Collections.frequency(Apptentive.engagedEvents(), "ratings_prompt");
  }
}
