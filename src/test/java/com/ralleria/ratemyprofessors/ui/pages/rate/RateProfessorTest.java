/*
 * Rates a professor from a search row and checks the form's validation order. Each tap on finish
 * marks only the first card still invalid, shown by the bg_invalid_card background: first the
 * course code, then the stars, then the credit card. Once everything is filled in, the rating is
 * sent and the thanks text shows. After five seconds of main-looper time the form is gone, and the
 * professor's page then counts three ratings with the new comment listed first.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.ProfessorTestBase;

import org.junit.Test;

import java.time.Duration;

/** Rating a professor from a search result. */
public class RateProfessorTest extends ProfessorTestBase {

  @Test public void rateFormShowsTheFirstInvalidCardThenSendsTheRating() {
    Activity tabs = search("Verhoeven", "Daniel Verhoeven");
    tap(row(tabs, "Daniel Verhoeven").findViewById(R.id.rateButton));
    waitUntil("the rate form", () -> shown(tabs, R.id.finishButton) != null
        && shownText(tabs, R.id.professorNameTextView).equals("Rate Daniel Verhoeven"));

    // Nothing filled in: the course code card is marked, and the form stays.
    tap(shown(tabs, R.id.finishButton));
    assertInvalid(tabs, R.id.courseCodeCard);
    type(tabs, R.id.courseCodeEditText, "MATH150");
    tap(shown(tabs, R.id.finishButton));
    assertInvalid(tabs, R.id.starsCard);

    shown(tabs, R.id.starIcon4).performClick();
    SeekBar difficulty = (SeekBar) shown(tabs, R.id.seekBar);
    // Sets the difficulty bar to its maximum, whatever that maximum is.
    difficulty.setProgress(difficulty.getMax());
    shown(tabs, R.id.takeProfessorAgainYesNoView).findViewById(R.id.yesTextView).performClick();
    tap(shown(tabs, R.id.finishButton));
    assertInvalid(tabs, R.id.creditCard);
    shown(tabs, R.id.creditYesNoView).findViewById(R.id.noTextView).performClick();
    type(tabs, R.id.commentsEditText, "Clear lectures and fair exams.");

    tap(shown(tabs, R.id.finishButton));
    waitUntil("the thanks", () -> find(tabs.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
        && ((TextView) v).getText().toString().equals("Thank you for rating Daniel Verhoeven.")) != null);
    // Advances the main looper by five seconds so the thanks screen can close itself; the finish
    // button must then be gone.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(shown(tabs, R.id.finishButton));

    // The professor's page now counts and lists the new rating.
    openProfessor(tabs, "Daniel Verhoeven");
    assertEquals("Based on 3 student ratings", shownText(tabs, R.id.basedOnTextView));
    assertTrue(shown(tabs, R.id.basedOnTextView).performClick());
    waitUntil("the new comment first", () -> shown(tabs, R.id.commentsTextView) != null
        && shownText(tabs, R.id.commentsTextView).equals("Clear lectures and fair exams."));
  }

  private static void assertInvalid(Activity tabs, int card) {
    // Drawables loaded from the same resource share one ConstantState, so identity here shows the
    // card's background came from bg_invalid_card.
    Drawable invalid = tabs.getResources().getDrawable(R.drawable.bg_invalid_card, tabs.getTheme());
    assertSame(invalid.getConstantState(), shown(tabs, card).getBackground().getConstantState());
  }
}
