package com.ralleria.ratemyprofessors.ui.flows.entry;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;

import org.junit.Test;

/** The entry jobs, from the launcher activity on. */
public class EntryFlowTest extends AppTestBase {

  @Test public void newUserSeesWelcome() {
    Activity entry = launch();
    waitUntil("welcome", () -> shows(entry, R.id.button_login));
    assertTrue(shows(entry, R.id.button_getStarted));
  }
}
