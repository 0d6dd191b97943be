/*
 * Drives one ProfessorRatingBuilder through its answers, checking each validity rule just past and
 * at its limit, then compares the request body it builds against one written out in the API's
 * terms.
 */
package com.ralleria.ratemyprofessors.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralleria.ratemyprofessors.data.api.models.request.RateProfessorBody;

import org.junit.Test;

import java.util.Arrays;

/** The rate form's checks at their edges, and the request body a valid form becomes. */
public class ProfessorRatingBuilderTest {

  @Test public void answersAreCheckedAtTheirEdgesAndSentInTheApisTerms() {
    ProfessorRatingBuilder b = new ProfessorRatingBuilder();
    assertFalse(b.isValid());
    b.setProfessor(new Professor("102", "Daniel Verhoeven", 3.5f));
    b.setSchool(new School("1", "Harrowgate University", null, null));
    // A course code of only whitespace counts as missing.
    b.setCourseCode(" ");
    assertFalse(b.isCourseCodeValid());
    b.setCourseCode("MATH150");
    b.setRating(6);
    assertFalse(b.isRatingValid());
    b.setRating(5);
    b.setEasiness(5);
    assertFalse(b.isEasinessValid());
    b.setEasiness(0);
    b.setWouldTakeAgain(true);
    b.setForCredit(false);
    // A fresh char array holds 351 '\0' chars, so this is 351 x's; dropping one below leaves 350,
    // and the form turns valid.
    b.setComments(new String(new char[351]).replace('\0', 'x'));
    assertFalse(b.isValid());
    b.setComments(b.getComments().substring(1));
    assertTrue(b.isValid());

    b.setComments("Great.");
    b.setTakenOnline(true);
    b.setAttendance(true);
    b.setIncludeRaterInfo(false);
    b.setTags(Arrays.asList(new Tag("6", "Hilarious"), new Tag("3", "Respected")));
    // Tags go as their names joined by commas in list order, and the yes/no answers take the API's
    // own forms: a string, a char and ints.
    assertEquals(new RateProfessorBody("1", "MATH150", "true", 5, 0, 'Y', 1, 0, null, null, 0,
        "Hilarious,Respected", "Great."), b.toRateProfessorBody());
  }
}
