/*
 * Checks that the year formatter turns null or blank into "N/A" and passes a real year through. It
 * then checks that the picker's model marks -1 for "N/A" and otherwise the last year emitted.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import static org.junit.Assert.assertEquals;

import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;

import org.junit.Test;

import rx.Observable;

/** The graduation year's rules: "N/A" for a missing year, and the year the picker marks. */
public class GraduationYearRulesTest {

  @Test public void missingYearShowsNotAvailableAndThePickerMarksOnlyAYear() {
    GraduationYearFormatter format = new GraduationYearFormatter();
    assertEquals("N/A", format.call(null));
    assertEquals("N/A", format.call(" "));
    assertEquals("2019", format.call("2019"));

    SelectGraduationYearViewModel model =
        new SelectGraduationYearViewModel(Observable.just(format.call(null)), null);
    // Subscribing makes the model read the stream; only then is getCurrentGradYear checked.
    model.getGraduationYear().subscribe();
    assertEquals(-1, model.getCurrentGradYear());
    // The later "2021" follows "N/A", so the model ends on 2021.
    model = new SelectGraduationYearViewModel(Observable.just("N/A", "2021"), null);
    model.getGraduationYear().subscribe();
    assertEquals(2021, model.getCurrentGradYear());
  }
}
