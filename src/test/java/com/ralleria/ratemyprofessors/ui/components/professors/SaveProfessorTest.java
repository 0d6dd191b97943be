package com.ralleria.ratemyprofessors.ui.components.professors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.ProfessorTestBase;

import org.junit.Test;

/** Saving and unsaving professors from a list and from a professor's page; the Saved tab. */
public class SaveProfessorTest extends ProfessorTestBase {

  @Test public void saveAndUnsaveFromListsAndProfessorPageSavedTabFollows() {
    Activity tabs = search("Okafor", "Miriam Okafor");
    assertFalse(saveButton(tabs, "Miriam Okafor").isSaved());
    tap(saveButton(tabs, "Miriam Okafor"));
    waitUntil("the row saved", () -> saveButton(tabs, "Miriam Okafor").isSaved());

    // On the professor's page: unsave, and the list follows; then save again.
    togglePageSave(tabs, false);
    waitUntil("the row unsaved", () -> !saveButton(tabs, "Miriam Okafor").isSaved());
    togglePageSave(tabs, true);
    waitUntil("the row saved", () -> saveButton(tabs, "Miriam Okafor").isSaved());

    // The Saved tab lists it beside the account's saved professor; unsaved there, a row leaves.
    click(tabs, R.id.savedBottomBarItem);
    waitUntil("the saved professors", () -> row(tabs, "Miriam Okafor") != null && row(tabs, "Priya Castellano") != null);
    tap(saveButton(tabs, "Priya Castellano"));
    waitUntil("Castellano gone", () -> row(tabs, "Priya Castellano") == null);
    assertTrue(saveButton(tabs, "Miriam Okafor").isSaved());
  }

  /** Opens Okafor's page, taps its save button until it shows {@code saved}, and goes back. */
  private static void togglePageSave(Activity tabs, boolean saved) {
    openProfessor(tabs, "Miriam Okafor");
    SaveButton onPage = (SaveButton) shown(tabs, R.id.saveButton);
    assertTrue(onPage.isSaved() != saved);
    tap(onPage);
    waitUntil("the page's save button", () -> onPage.isSaved() == saved);
    tabs.onBackPressed();
    waitUntil("the results", () -> shown(tabs, R.id.basedOnTextView) == null);
  }

  private static SaveButton saveButton(Activity tabs, String name) {
    return row(tabs, name).findViewById(R.id.saveButton);
  }
}
