/*
 * Runs the professor search result mapper over a wrapped API response and checks which names come
 * out, in order.
 */
package com.ralleria.ratemyprofessors.domain.models;

import static org.junit.Assert.assertEquals;

import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiChildResponse;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiParentResponse;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiProfessor;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiResponseHeader;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Search results become professors under the names the results give. */
public class SearchResultMapperTest {

  @Test public void aResultWithOneNameShowsThatNameAlone() {
    // Three results: last name only, first name only, and neither; the one with no name is left
    // out, and the other two keep their order.
    List<Professor> professors = MappersKt.getProfessorSearchResultMapper().call(
        new SearchApiParentResponse<>(new SearchApiResponseHeader(0, 1), new SearchApiChildResponse<>(3, 0,
            Arrays.asList(result("1", null, "Castellano"), result("2", "Priya", null), result("3", null, null)))));
    assertEquals(Arrays.asList("Castellano", "Priya"), Lists.map(professors, Professor::getName));
  }

  /**
   * Only the id and names vary; every other field is fixed, so the names alone decide each
   * result's outcome.
   */
  private static SearchApiProfessor result(String id, String first, String last) {
    return new SearchApiProfessor(id, "1", first, last, 1, 4f, 4f, 3f, 4f);
  }
}
