package com.ralleria.ratemyprofessors.ui.flows.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity;

import org.junit.Test;

/** The entry jobs, from the launcher activity on. */
public class EntryFlowTest extends AppTestBase {

  @Test public void startShowsWelcomeThenTabsOnceSignedIn() {
    Activity entry = launch();
    waitUntil("welcome", () -> entry.findViewById(R.id.button_getStarted) != null);
    assertTrue(entry.findViewById(R.id.button_login) != null);

    Activity tabs = signIn();
    assertEquals(TabsActivity.class, tabs.getClass());

    // A later start of a signed-in user with a school goes straight on to the tabs.
    Activity again = launch();
    waitUntil("the tabs", () -> shadowOf(again).peekNextStartedActivity() != null);
    Intent next = shadowOf(again).getNextStartedActivity();
    assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(again.isFinishing());
  }
}
