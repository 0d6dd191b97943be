/*
 * Checks what ProfessorSearchFilters produces for combinations of school scope, departments, tags
 * and sort, using two fixed departments and two fixed tags. The first test covers the search
 * filter queries, the second the list routes' scope and id strings. The third is driven by a table
 * with one row per sort.
 */
package com.ralleria.ratemyprofessors.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters.Sort;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** What the search filters send: the search API's fq and sort, and the list routes' parameters. */
public class ProfessorSearchFiltersTest {
  /**
   * Ids 11 and 13 are what the comma-separated department string must show; the names are what the
   * filter query quotes.
   */
  private static final List<Department> DEPARTMENTS = Arrays.asList(
      new Department("11", "Mathematics", 0, Collections.emptyList()),
      new Department("13", "History", 0, Collections.emptyList()));
  /**
   * Tag ids 6 and 9 each become a separate tag_id_s_mv query and join as "6,9".
   */
  private static final List<Tag> TAGS = Arrays.asList(new Tag("6", "Hilarious"), new Tag("9", "Inspirational"));

  @Test public void filterQueriesForEachCombination() {
    // With no filters, the only query is the school id passed in, here 1.
    assertEquals(Collections.singletonList("schoolid_s:1"), new ProfessorSearchFilters().getFilterQueries("1"));
    // One department gives a single quoted name in parentheses, after the school query.
    assertEquals(Arrays.asList("schoolid_s:1", "teacherdepartment_s:(\"Mathematics\")"),
        new ProfessorSearchFilters(null, DEPARTMENTS.subList(0, 1), false, Collections.emptyList()).getFilterQueries("1"));
    // Any school drops the school; departments form one OR group, each tag its own query.
    assertEquals(Arrays.asList("teacherdepartment_s:(\"Mathematics\" OR \"History\")", "tag_id_s_mv:6", "tag_id_s_mv:9"),
        new ProfessorSearchFilters(null, DEPARTMENTS, true, TAGS).getFilterQueries("1"));
  }

  @Test public void listRoutesGetSchoolScopeAndCommaSeparatedIds() {
    ProfessorSearchFilters none = new ProfessorSearchFilters();
    // Without filters the scope is "mine", and both id strings are null rather than empty.
    assertEquals("mine", none.getSchool());
    assertNull(none.getTagIdsCommaSeparated());
    assertNull(none.getDepartmentIdsCommaSeparated());

    ProfessorSearchFilters all = new ProfessorSearchFilters(null, DEPARTMENTS, true, TAGS);
    // Setting the third constructor argument to true switches the scope to "all".
    assertEquals("all", all.getSchool());
    assertEquals("6,9", all.getTagIdsCommaSeparated());
    assertEquals("11,13", all.getDepartmentIdsCommaSeparated());
  }

  @Test public void eachSortGivesTheSearchSortAndTheRoutesSortByAndOrder() {
    // Rows hold the sort name, the expected search sort, sortBy and sortOrder. A null sort expects
    // nulls everywhere, and MOST_RATED and ALPHABETICAL expect no sortOrder.
    String[][] expected = {
        // sort, search API sort, sortBy, sortOrder
        {null, null, null, null},
        {"TOP_RATED", "averageratingscore_rf desc", "rating", "desc"},
        {"MOST_RATED", "total_number_of_ratings_i desc", "mostrated", null},
        {"EASY_TO_HARD", "averageeasyscore_rf asc", "difficulty", "asc"},
        {"HARD_TO_EASY", "averageeasyscore_rf desc", "difficulty", "desc"},
        {"ALPHABETICAL", "teacherfirstname_t asc,teacherlastname_t asc", "alphabetical", null},
    };
    for (String[] row : expected) {
      ProfessorSearchFilters filters = new ProfessorSearchFilters(
          row[0] == null ? null : Sort.valueOf(row[0]), Collections.emptyList(), false, Collections.emptyList());
      // The sort name is the assertion message, so a failure names its row.
      assertEquals(row[0], row[1], filters.getSortFilterQuery());
      assertEquals(row[0], row[2], filters.getSortBy());
      assertEquals(row[0], row[3], filters.getSortOrder());
    }
  }
}
