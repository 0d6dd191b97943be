/*
 * Checks the peek card's four actions on Okafor's row: share, open the professor, rate, and
 * compare. Each goes through peekAndReleaseOn, which long-presses the row, waits for the card,
 * then sends a move and an up event to the activity at the centre of the chosen button, as a
 * finger sliding onto the action and lifting. After the professor page and the rate form, the test
 * returns to the results before the next peek.
 */
package com.ralleria.ratemyprofessors.ui.peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.ProfessorTestBase;

import org.junit.Test;

/** A long press on a professor row peeks at the professor; releasing on an action runs it. */
public class PeekTest extends ProfessorTestBase {

  @Test public void peekThenReleaseOnShareProfileRateAndCompare() {
    Activity tabs = search("Okafor", "Miriam Okafor");

    peekAndReleaseOn(tabs, R.id.shareButton);
    Intent share = shadowOf(tabs).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://ratings.example/professors/101", share.getStringExtra(Intent.EXTRA_TEXT));

    peekAndReleaseOn(tabs, R.id.professorButton);
    waitUntil("the professor", () -> shown(tabs, R.id.basedOnTextView) != null);
    // Goes back to the results so the next long press finds Okafor's row again.
    tabs.onBackPressed();
    waitUntil("the results", () -> shown(tabs, R.id.basedOnTextView) == null);

    peekAndReleaseOn(tabs, R.id.rateButton);
    waitUntil("the rate form", () -> shown(tabs, R.id.finishButton) != null);
    click(tabs, R.id.cancelButton);
    waitUntil("the results", () -> shown(tabs, R.id.finishButton) == null);

    peekAndReleaseOn(tabs, R.id.compareButton);
    waitUntil("the comparison", () -> shown(tabs, R.id.bottomSheet) != null);
  }

  /** Long-presses Okafor's row, waits for the peek card, slides onto the button and lifts. */
  private static void peekAndReleaseOn(Activity tabs, int button) {
    assertTrue(row(tabs, "Miriam Okafor").performLongClick());
    idle();
    waitUntil("the peek", () -> shown(tabs, R.id.nameText) != null
        && shown(tabs, R.id.rootView).findViewById(R.id.professorButton).isShown());
    assertEquals("Miriam Okafor", shownText(tabs, R.id.nameText));
    assertEquals("Mathematics", shownText(tabs, R.id.departmentText));
    View target = shown(tabs, R.id.rootView).findViewById(button);
    Rect rect = new Rect();
    // The global visible rect is used because the events go to the activity's dispatchTouchEvent,
    // not to the button itself.
    target.getGlobalVisibleRect(rect);
    touch(tabs, MotionEvent.ACTION_MOVE, rect);
    touch(tabs, MotionEvent.ACTION_UP, rect);
    idle();
    waitUntil("the peek gone", () -> shown(tabs, R.id.nameText) == null);
  }

  private static void touch(Activity tabs, int action, Rect on) {
    long now = SystemClock.uptimeMillis();
    // Down time and event time are both now and meta state is 0. The event is recycled after
    // dispatch, and idle() runs what it queued.
    MotionEvent event = MotionEvent.obtain(now, now, action, on.centerX(), on.centerY(), 0);
    tabs.dispatchTouchEvent(event);
    event.recycle();
    idle();
  }
}
