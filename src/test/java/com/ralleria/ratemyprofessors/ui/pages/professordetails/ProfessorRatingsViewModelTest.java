/*
 * Feeds ProfessorRatingsViewModel a fake FetchRatingsForProfessor that serves 28 ratings,
 * alternating MATH101 and MATH220, at 20 per page, and records the page and class list of each
 * request. Two fetches fill the unfiltered list (20 + 8). After switching to MATH220, a single
 * fetch returns all 14. The recorded calls show no third unfiltered request, and page 1 again
 * after the filter change.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import static org.junit.Assert.assertEquals;

import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.models.Page;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/** Comment pages: the next page is asked for only while fewer are held than the filter's total. */
@RunWith(RobolectricTestRunner.class) // RxJava needs the Android platform classes it finds
@Config(application = android.app.Application.class)
public class ProfessorRatingsViewModelTest {

  @Test public void pagingStopsAtTheTotalOfTheClassFilter() {
    // 28 ratings, half of them MATH220, served 20 a page.
    List<String> asked = new ArrayList<>();
    FetchRatingsForProfessor fetch = (prof, page, sort, classes) -> {
      asked.add(page + " " + classes);
      List<ProfessorRating> matching = new ArrayList<>();
      for (int i = 0; i < 28; i++) {
        // Even indexes give MATH101 and odd ones MATH220, so 14 of the 28 ratings are MATH220.
        String code = i % 2 == 0 ? "MATH101" : "MATH220";
        if (classes.isEmpty() || classes.contains(code)) matching.add(new ProfessorRating(null, code, "", 3f, 3f,
            null, 4f, "2018-05-02T12:00:00", "" + i, "good", "1", null, "101", null, 0, 0));
      }
      // Page 2 starts at index (2 - 1) * 20 = 20 and ends at min(28, 40) = 28, giving 8 ratings;
      // filtered page 1 gives indexes 0 to min(14, 20) = 14.
      int from = (page - 1) * 20;
      // The Page carries the filter's total (28, or 14 for MATH220) beside the slice, which is
      // what the model compares its held count with.
      return Observable.just(new Page<>(matching.size(), matching.subList(from, Math.min(matching.size(), from + 20))));
    };
    ProfessorRatingsViewModel model = ProfessorRatingsViewModel.with(new ProfessorRatingsViewModel.Injector() {
      @Override public FetchRatingsForProfessor getFetchRatingsForProfessor() { return fetch; }
      // The helpfulness interactors are null because this test votes on nothing.
      @Override public IncrementRatingHelpfulness getIncrementRatingHelpfulness() { return null; }
      @Override public DecrementRatingHelpfulness getDecrementRatingHelpfulness() { return null; }
    }, new ProfessorFull("101", "Miriam Okafor", 4.2f, "Harrowgate University", "Mathematics", 28, 3.1f, 0, false,
        "", "Good", "Average", 100, Collections.emptyList(), null), Arrays.asList("MATH101", "MATH220"));

    model.getDataSetChangedObservable().subscribe();
    model.fetchNextPage();
    model.fetchNextPage();
    assertEquals(28, model.size());
    model.updateCommentsWith("rating", Collections.singletonList("MATH220"));
    model.fetchNextPage();
    assertEquals(14, model.size());
    // Each entry is "page classes", so the third entry shows the class filter restarted paging at
    // page 1.
    assertEquals("[1 [], 2 [], 1 [MATH220]]", asked.toString());
  }
}
