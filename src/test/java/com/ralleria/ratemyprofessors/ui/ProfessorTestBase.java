package com.ralleria.ratemyprofessors.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;

import java.util.ArrayList;
import java.util.List;

/** Reaching a professor from search, and finding the views of the screen on top. */
public abstract class ProfessorTestBase extends AppTestBase {

  /** Signs in, then searches the Search tab for the query until the named professor's row shows. */
  protected Activity search(String query, String name) {
    Activity tabs = signIn();
    waitUntil("the search bar", () -> tabs.findViewById(R.id.searchView) != null);
    ((SearchView) tabs.findViewById(R.id.searchView)).setQuery(query, true);
    waitUntil("results", () -> row(tabs, name) != null);
    return tabs;
  }

  /** Taps the professor's row and waits for the professor's page. */
  protected static void openProfessor(Activity tabs, String name) {
    tap(row(tabs, name));
    waitUntil("the professor", () -> shown(tabs, R.id.basedOnTextView) != null);
  }

  /** The shown professor row with this name. */
  protected static View row(Activity activity, String name) {
    return find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.professorItem && v.isShown()
        && name.equals(((TextView) v.findViewById(R.id.professorNameTextView)).getText().toString()));
  }

  /** The first shown view with this id (screens below the top one are hidden or gone). */
  protected static View shown(Activity activity, int id) {
    return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
  }

  protected static String shownText(Activity activity, int id) {
    return ((TextView) shown(activity, id)).getText().toString();
  }

  /** Every view with this id under root. */
  protected static List<View> all(View root, int id) {
    List<View> found = new ArrayList<>();
    find(root, v -> {
      if (v.getId() == id) found.add(v);
      return false;
    });
    return found;
  }

  /** A tap on a list row's button, after the half second a list lets pass between two taps. */
  protected static void tap(View button) {
    try {
      Thread.sleep(600);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    assertTrue(button.performClick());
    idle();
  }

  protected interface Match { boolean test(View v); }

  protected static View find(View v, Match match) {
    if (match.test(v)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), match);
        if (found != null) return found;
      }
    }
    return null;
  }
}
