/*
 * Opens a professor found by search and checks the page's header, the comments list with its
 * paging, filters and votes, and the classes tab, then the share intent. The comments and classes
 * lists are found by what their rows contain (a filterButton, an attendanceValueTextView) rather
 * than by their own ids. One expected comment is fetched from the server's ratings endpoint with
 * the same sort and class filter, so the first row can be compared with it. Native graphics mode
 * lets litStars draw each star into a bitmap and read its pixels.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.ProfessorTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** A professor's page, reached from search (drawn for real, to see the stars' colours). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfessorDetailsTest extends ProfessorTestBase {

  @Test public void professorPageShowsRatingsCommentsAndClasses() throws Exception {
    Activity tabs = search("Okafor", "Miriam Okafor");
    openProfessor(tabs, "Miriam Okafor");

    // The header, then ratings & tags.
    Toolbar toolbar = view(tabs, R.id.toolbar);
    assertEquals("Miriam Okafor", toolbar.getTitle().toString());
    assertEquals("Harrowgate University", toolbar.getSubtitle().toString());
    assertEquals("Mathematics", shownText(tabs, R.id.departmentTextView));
    assertEquals("4.2", shownText(tabs, R.id.ratingValueTextView));
    assertEquals("Based on 28 student ratings", shownText(tabs, R.id.basedOnTextView));
    assertNotNull(find(shown(tabs, R.id.tagsView), v -> v instanceof TextView
        && ((TextView) v).getText().toString().equals("Clear grading criteria")));

    // "Based on" opens the comments: a count header and 20 (with an ad and the rate footer), then
    // the next page on scrolling down.
    assertTrue(shown(tabs, R.id.basedOnTextView).performClick());
    // The comments list is the RecyclerView whose bound rows include the filter button of its
    // header.
    RecyclerView comments = (RecyclerView) find(tabs.getWindow().getDecorView(),
        v -> v instanceof RecyclerView && v.findViewById(R.id.filterButton) != null);
    waitUntil("a page of comments", () -> !all(comments, R.id.commentsTextView).isEmpty());
    assertEquals("Showing 28 comments", text(comments, R.id.commentCountTextView));
    assertEquals(20 + 3, comments.getAdapter().getItemCount());
    // A comment rated 3 ("average") lights three of its five stars.
    Match average = v -> v.getId() == R.id.ratingText && ((TextView) v).getText().toString().equals("average");
    // Each poll that finds no "average" row scrolls 200 px further, so the condition both waits
    // and scrolls until such a row is bound.
    waitUntil("an average comment", () -> {
      if (find(comments, average) != null) return true;
      comments.scrollBy(0, 200);
      return false;
    });
    // The star view is looked up under the same parent as the "average" text, so it belongs to
    // that comment.
    assertEquals(3, litStars(((View) find(comments, average).getParent()).findViewById(R.id.starRatingView)));
    comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
    // Scrolling to the last item is expected to load page two: all 28 comments plus the same 3
    // extra rows make 31.
    waitUntil("the next page", () -> comments.getAdapter().getItemCount() == 28 + 3);

    // Filters: the highest rated first, MATH220 only.
    comments.scrollToPosition(0);
    // Back at the top, the header row is bound again, so findViewById on the list can reach its
    // filter button.
    idle();
    tap(comments.findViewById(R.id.filterButton));
    shown(tabs, R.id.sortCommentsHighestRated).performClick();
    find(shown(tabs, R.id.checkboxContainer), v -> v instanceof CheckBox
        && ((CheckBox) v).getText().toString().equals("MATH220")).performClick();
    assertTrue(shown(tabs, R.id.doneButton).performClick());
    // Filtering to MATH220 leaves 14 comments, so with the 3 extra rows the adapter holds 17.
    waitUntil("the MATH220 comments", () -> comments.getAdapter().getItemCount() == 14 + 3);
    idle();
    assertEquals("Showing 14 comments", text(comments, R.id.commentCountTextView));
    for (View code : all(comments, R.id.classCodeTextView)) assertEquals("MATH220", ((TextView) code).getText());
    // Asks the server directly with sortBy=rating and classCodes=MATH220, matching the filter
    // chosen in the UI, so its first rating should be the list's first comment.
    JSONObject top = new JSONObject(get("professors/101/ratings?sortBy=rating&classCodes=MATH220"))
        .getJSONArray("ratingDetails").getJSONObject(0);
    assertEquals(top.getString("comments"), text(firstComment(comments), R.id.commentsTextView));

    // Helpful and unhelpful votes change the counts; flag opens the report page.
    int ups = count(comments, R.id.thumbsUpCountTextView);
    int downs = count(comments, R.id.thumbsDownCountTextView);
    tap(firstComment(comments).findViewById(R.id.thumbsUpButton));
    waitUntil("the helpful vote", () -> count(comments, R.id.thumbsUpCountTextView) == ups + 1);
    tap(firstComment(comments).findViewById(R.id.thumbsDownButton));
    waitUntil("the unhelpful vote", () -> count(comments, R.id.thumbsDownCountTextView) == downs + 1);
    tap(firstComment(comments).findViewById(R.id.flagButton));
    Intent flag = shadowOf(tabs).getNextStartedActivity();
    // The flag link must end with the rating id from the server's first rating. The data string is
    // the failure message so a mismatch shows the actual link.
    assertTrue(flag.getDataString(), flag.getDataString()
        .endsWith("flagTeacherRating.jsp?rid=" + top.getString("ratingId")));

    // Classes.
    ((TabLayout) shown(tabs, R.id.tabLayout)).getTabAt(2).select();
    idle();
    View classes = find(tabs.getWindow().getDecorView(),
        v -> v instanceof RecyclerView && v.findViewById(R.id.attendanceValueTextView) != null);
    List<String> codes = new ArrayList<>();
    for (View code : all(classes, R.id.classCodeTextView)) codes.add(((TextView) code).getText().toString());
    assertEquals("[MATH101, MATH220]", codes.toString());
  }

  @Test public void shareSendsTheProfessorsLink() {
    Activity tabs = search("Okafor", "Miriam Okafor");
    openProfessor(tabs, "Miriam Okafor");
    assertTrue(shown(tabs, R.id.share).performClick());
    idle();
    Intent share = shadowOf(tabs).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://ratings.example/professors/101", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  /** The first comment row (after the count header). */
  private static View firstComment(RecyclerView comments) {
    // Adapter position 1 is the first comment because position 0 is the count header. The row must
    // be laid out, or findViewHolderForAdapterPosition gives null.
    return comments.findViewHolderForAdapterPosition(1).itemView;
  }

  /** The stars of a StarRatingView that draw in the accent colour. */
  private static int litStars(View starRatingView) {
    int accent = ContextCompat.getColor(starRatingView.getContext(), R.color.colorAccent);
    int lit = 0;
    // The stars are the ImageView children of the StarRatingView's first child. Each drawable is
    // drawn at its intrinsic size into a fresh bitmap, and only the centre pixel is compared with
    // the accent colour, exactly. A comment rated 3 should therefore count 3 of its 5 stars.
    for (ImageView star : Views.immediateChildren(((ViewGroup) starRatingView).getChildAt(0), ImageView.class)) {
      Drawable drawable = star.getDrawable();
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
      drawable.draw(new Canvas(bitmap));
      if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == accent) lit++;
    }
    return lit;
  }

  private static int count(RecyclerView comments, int id) {
    // Parses the counter of the first comment, so a non-numeric text fails with
    // NumberFormatException.
    return Integer.parseInt(text(firstComment(comments), id));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** A request of the test's own to the API replacement. */
  private static String get(String path) throws Exception {
    // Prefixes "api/" itself, and Scanner with the "\A" delimiter reads the whole reply as one
    // token.
    try (InputStream in = new URL(server.baseUrl() + "api/" + path).openStream()) {
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
  }
}
