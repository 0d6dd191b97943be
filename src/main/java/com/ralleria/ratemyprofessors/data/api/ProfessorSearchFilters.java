/*
 * Holds professor-search choices, an optional sort, selected departments, an any-school flag and
 * selected tags, and turns them into two request forms. getFilterQueries and getSortFilterQuery
 * produce field-query strings for the search service, while getSortBy, getSortOrder, getSchool and
 * the comma-separated id getters supply route parameters for the top and tagged professor routes.
 * Fields are final and copy replaces only the tags; equals and hashCode compare all four fields.
 */
package com.ralleria.ratemyprofessors.data.api;

import com.calnorix.utilities.Joiner;
import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ProfessorSearchFilters {
    /**
     * Sort clauses for the search service, returned by getSortFilterQuery; the alphabetical one
     * sorts by first name, then last name.
     */
    private static final String SORT_QUERY_TOP_RATED = "averageratingscore_rf desc";
    private static final String SORT_QUERY_MOST_RATED = "total_number_of_ratings_i desc";
    private static final String SORT_QUERY_ALPHABETICAL = "teacherfirstname_t asc,teacherlastname_t asc";
    private static final String SORT_QUERY_EASY_TO_HARD = "averageeasyscore_rf asc";
    private static final String SORT_QUERY_HARD_TO_EASY = "averageeasyscore_rf desc";
    private static final String SORT_ORDER_DESC = "desc";
    private static final String SORT_ORDER_ASC = "asc";

    /**
     * Sort-by values for the professor routes, returned by getSortBy.
     */
    private static final String SORT_BY_TOP_RATED = "rating";
    private static final String SORT_BY_MOST_RATED = "mostrated";
    private static final String SORT_BY_ALPHABETICAL = "alphabetical";
    // Both of these sorts use the same sort by
    private static final String SORT_BY_EASY_TO_HARD = "difficulty";
    /**
     * getSortOrder is what tells the two difficulty sorts apart: "asc" for easy-to-hard and "desc"
     * for hard-to-easy.
     */
    private static final String SORT_BY_HARD_TO_EASY = "difficulty";

    /**
     * School-scope values sent by getSchool.
     */
    private static final String SCHOOL_MINE = "mine";
    private static final String SCHOOL_ANY = "all";

    /**
     * Null means no sort, and every sort getter then returns null.
     */
    @Nullable private final Sort sort;
    private final List<Department> selectedDepartments;
    private final boolean anySchool;

    private final List<Tag> selectedTags;

    public ProfessorSearchFilters() {
        // Defaults to no sort, no departments, the user's own school and no tags.
        this(null, Lists.empty(), false, Lists.empty());
    }

    /**
     * The lists are stored as passed, not copied, so later changes to them show through this
     * object and through its copies.
     */
    public ProfessorSearchFilters(@Nullable Sort sort, List<Department> selectedDepartments, boolean isAnySchool, List<Tag> selectedTags) {
        this.sort = sort;
        this.selectedDepartments = selectedDepartments;
        anySchool = isAnySchool;
        this.selectedTags = selectedTags;
    }

    /**
     * Keeps sort, departments and school flag, and swaps in the new tag list; the department list
     * is shared with this object.
     */
    public ProfessorSearchFilters copy(List<Tag> tags) {
        return new ProfessorSearchFilters(sort, selectedDepartments, anySchool, tags);
    }

    public enum Sort {
        TOP_RATED,
        MOST_RATED,
        EASY_TO_HARD,
        HARD_TO_EASY,
        ALPHABETICAL
    }

    @Nullable
    public String getSortFilterQuery() {
        if (sort == null) return null; // Sorting is optional
        if (sort == Sort.TOP_RATED) {
            return SORT_QUERY_TOP_RATED;
        } else if (sort == Sort.MOST_RATED) {
            return SORT_QUERY_MOST_RATED;
        } else if (sort == Sort.EASY_TO_HARD) {
            return SORT_QUERY_EASY_TO_HARD;
        } else if (sort == Sort.HARD_TO_EASY) {
            return SORT_QUERY_HARD_TO_EASY;
        } else if (sort == Sort.ALPHABETICAL) {
            return SORT_QUERY_ALPHABETICAL;
        } else {
            // Reached only if a Sort constant is added without a query mapping; getSortBy and
            // getSortOrder end with the same guard.
            throw new IllegalStateException(String.format("Sort [%s] wasn't mapped to a search query", sort));
        }
    }

    /**
     * @return a list of filter queries to apply to the rmp search api
     */
    public List<String> getFilterQueries(String schoolId) {
        ArrayList<String> filters = new ArrayList<>();

        // Results are limited to the given school unless any-school is set, and then schoolId is
        // not used.
        if (!isAnySchool()) filters.add("schoolid_s:" + schoolId);

        if (selectedDepartments.size() > 0) {
            // Twenty characters per department is only an initial capacity hint; the builder grows
            // as needed.
            final StringBuilder builder = new StringBuilder(selectedDepartments.size() * 20);
            builder.append("teacherdepartment_s:(");
            for (int i = 0; i < selectedDepartments.size(); i++) {
                Department department = selectedDepartments.get(i);
                builder.append("\"");
                builder.append(department.getName());
                builder.append("\"");
                // " OR " goes only between names, never after the last; departments Math and
                // Biology give teacherdepartment_s:("Math" OR "Biology").
                if (i < selectedDepartments.size() - 1) {
                    builder.append(" OR ");
                }
            }
            builder.append(")");

            filters.add(builder.toString());
        }

        for (Tag tag : selectedTags) {
            // Each tag adds its own entry, so tag id 7 gives tag_id_s_mv:7. With school id 123,
            // those two departments and that tag, the list holds three entries: schoolid_s:123,
            // the department clause and the tag clause.
            filters.add(String.format("tag_id_s_mv:%s", tag.getId()));
        }

        return filters;
    }

    @Nullable
    public String getSortBy() {
        if (sort == null) return null; // Sorting is optional
        if (sort == Sort.TOP_RATED) {
            return SORT_BY_TOP_RATED;
        } else if (sort == Sort.MOST_RATED) {
            return SORT_BY_MOST_RATED;
        } else if (sort == Sort.EASY_TO_HARD) {
            return SORT_BY_EASY_TO_HARD;
        } else if (sort == Sort.HARD_TO_EASY) {
            return SORT_BY_HARD_TO_EASY;
        } else if (sort == Sort.ALPHABETICAL) {
            return SORT_BY_ALPHABETICAL;
        } else {
            throw new IllegalStateException(String.format("Sort [%s] wasn't mapped to a search by", sort));
        }
    }

    @Nullable
    public String getSortOrder() {
        if (sort == null) return null; // Sorting is optional
        // These two sorts send no order, so the route gets only its sort-by value.
        if (sort == Sort.MOST_RATED || sort == Sort.ALPHABETICAL) {
            return null;
        } else if (sort == Sort.TOP_RATED || sort == Sort.HARD_TO_EASY) {
            // Top-rated and hard-to-easy both list higher scores first.
            return SORT_ORDER_DESC;
        } else if (sort == Sort.EASY_TO_HARD) {
            return SORT_ORDER_ASC;
        } else {
            throw new IllegalStateException(String.format("Sort [%s] wasn't mapped to a search order", sort));
        }
    }

    public String getSchool() {
        return anySchool ? SCHOOL_ANY : SCHOOL_MINE;
    }

    @Nullable
    public String getTagIdsCommaSeparated() {
        // No tags gives null rather than an empty string; tags with ids 4 and 9 give "4,9".
        if (selectedTags.size() == 0) return null;
        return Joiner.on(",").join(Lists.map(selectedTags, Tag::getId));
    }

    public String getDepartmentIdsCommaSeparated() {
        // Follows the same rule for departments: null when none are selected, otherwise ids joined
        // by commas.
        if (selectedDepartments.size() == 0) return null;
        return Joiner.on(",").join(Lists.map(selectedDepartments, Department::getId));
    }

    @Nullable
    public Sort getSort() {
        return sort;
    }

    public List<Department> getSelectedDepartments() {
        return selectedDepartments;
    }

    public boolean isAnySchool() {
        return anySchool;
    }

    public List<Tag> getSelectedTags() {
        return selectedTags;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfessorSearchFilters that = (ProfessorSearchFilters) o;

        // sort is an enum, so == compares it. The lists use List.equals, which depends on order,
        // so the same tags in a different order count as different filters.
        return anySchool == that.anySchool
                && sort == that.sort && selectedDepartments.equals(that.selectedDepartments)
                && selectedTags.equals(that.selectedTags);
    }

    @Override public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, so equal filters
        // always give equal hashes.
        int result = sort != null ? sort.hashCode() : 0;
        result = 31 * result + selectedDepartments.hashCode();
        result = 31 * result + (anySchool ? 1 : 0);
        result = 31 * result + selectedTags.hashCode();
        return result;
    }
}
