package com.ralleria.ratemyprofessors.ui.flows.tabs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;

import java.util.ArrayList;
import java.util.List;

/** View lookups the tab tests share: shown views by id or text under a root, rows, the toolbar menu. */
public abstract class TabsTestBase extends AppTestBase {

  /** The root and every view below it, breadth first. */
  protected static List<View> descendants(View root) {
    List<View> all = new ArrayList<>();
    all.add(root);
    for (int i = 0; i < all.size(); i++) {
      if (all.get(i) instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) all.get(i);
        for (int j = 0; j < group.getChildCount(); j++) all.add(group.getChildAt(j));
      }
    }
    return all;
  }

  /** The shown views with this id under the root. */
  protected static List<View> shown(View root, int id) {
    List<View> found = new ArrayList<>();
    for (View v : descendants(root)) {
      if (v.getId() == id && v.isShown()) found.add(v);
    }
    return found;
  }

  /** The texts of the shown TextViews with this id under the root, in order. */
  protected static List<String> texts(View root, int id) {
    List<String> found = new ArrayList<>();
    for (View v : shown(root, id)) found.add(((TextView) v).getText().toString());
    return found;
  }

  /** The professor names the shown rows under the root carry, in order. */
  protected static List<String> names(View root) {
    return texts(root, R.id.professorNameTextView);
  }

  protected static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  /**
   * The shown view under the root whose text is this, or the row (id rowId) holding it. Rows that
   * a list is animating away (Robolectric's clock stands still) are skipped.
   */
  protected static View withText(View root, String text, int rowId) {
    for (View v : descendants(root)) {
      if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
        View row = v;
        while (rowId != 0 && row.getId() != rowId) row = (View) row.getParent();
        if (row.getParent() instanceof RecyclerView
            && ((RecyclerView) row.getParent()).getChildAdapterPosition(row) == RecyclerView.NO_POSITION) {
          continue;
        }
        return row;
      }
    }
    throw new AssertionError("nothing shows " + text);
  }

  /** Taps the shown view with this text (a checkbox or radio button reports no click listener). */
  protected static void tapText(Activity activity, String text) {
    withText(root(activity), text, 0).performClick();
    idle();
  }

  /**
   * Lets 600 ms pass as a user does between taps: a list drops a second tap within 500 ms, and
   * the search takes its text 250 ms after the last change. The app's main thread then runs what
   * came due meanwhile, as on a device (e.g. a search term saved 250 ms after opening a result).
   */
  protected static void pause() {
    try {
      Thread.sleep(600);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    idle();
  }

  /** Taps a toolbar menu item, as its action button does. */
  protected static void clickMenuItem(Activity activity, int itemId) {
    Toolbar toolbar = view(activity, R.id.toolbar);
    assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
    idle();
  }
}
