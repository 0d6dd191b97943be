/*
 * Wraps an ExploreView, forwards every call to it, and records analytics under the channel and
 * page name "Explore". Event streams are wrapped with doOnNext, so tracking happens as each item
 * reaches a subscriber and before downstream operators see it. Two subscribers to the same
 * returned stream therefore record each event twice. Command methods such as showTitle and
 * rateProfessor forward first and track afterwards.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.rx.None;
import com.calnorix.utilities.Joiner;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.componenets.professors.AnalyticsProfsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import java.util.List;

import rx.Observable;

public class AnalyticsExploreView extends Analytics implements ExploreView {
    /**
     * Joins tag names with commas for the tagName field, so tags named A and B become "A,B".
     */
    final Joiner joiner = Joiner.on(',');
    private final ExploreView view;

    private AnalyticsExploreView(ExploreView view) {
        super("Explore", "Explore");
        this.view = view;
    }

    public static AnalyticsExploreView wrap(ExploreView view) {
        return new AnalyticsExploreView(view);
    }

    /**
     * Overload that wraps a ProfsView in AnalyticsProfsView under the same channel and page name,
     * so professor-list events are grouped with this page.
     */
    public static AnalyticsProfsView wrap(ProfsView view) {
        return new AnalyticsProfsView("Explore", "Explore", view);
    }

    @Override public Observable<List<Tag>> getSelectedExploreTags() {
        return view.getSelectedExploreTags()
                .doOnNext(tags -> {
                    // A null or empty list is not tracked, so a selection cleared to an empty list
                    // records nothing.
                    if (tags != null && tags.size() > 0) {
                        // Each non-empty selection records two events: a detailed one with the
                        // joined tag names and the tag count, then a second one under "Professor".
                        track("RMP Android app", from(
                                "rmp.actName", "TagSelection",
                                "rmp.actPageName", getPageName(),
                                "rmp.tagName", joiner.join(MappersKt.getTagToTagNameMapper().call(tags)),
                                "rmp.tagNumber", tags.size()));

                        track("Professor", "The Right Professor For You");
                    }
                });
    }

    @Override public Observable<Department> getDepartmentClicks() {
        return view.getDepartmentClicks()
                .doOnNext(department -> {
                    // A null department is passed on to the wrapped view's subscribers without
                    // being tracked.
                    if (department != null) {
                        track("RMP Android app", from(
                                "rmp.actName", "topProfessors",
                                "rmp.actPageName", getPageName()));

                        // The page label is built from the department name, for example
                        // "Professors for Biology".
                        track("Professors for " + department.getName());
                    }
                });
    }

    @Override public Observable<None> getAllDepartmentsClicks() {
        return view.getAllDepartmentsClicks()
                .doOnNext(none -> {
                    // Every all-departments click is tracked. There is no null check because the
                    // item is a None marker and carries no data.
                    track("Department", "All Departments");
                });
    }

    @Override public Observable<Professor> getProfessorClicks() {
        return view.getProfessorClicks()
                .doOnNext(professor -> {
                    if (professor != null) {
                        track("RMP Android app", from(
                                "rmp.actName", "ProfSelection",
                                "rmp.actPageName", getPageName(),
                                "rmp.profName", professor.getName()));
                    }
                });
    }

    /**
     * Passed through untracked. Rating is recorded in rateProfessor instead, so the two are not
     * counted twice.
     */
    @Override public Observable<Professor> getRateProfessorClicks() {
        return view.getRateProfessorClicks();
    }

    @Override public void showTitle() {
        view.showTitle();
        // Each showTitle call records one more track() event after the title is shown, so showing
        // the title again counts again.
        track();
    }

    @Override public void resetSelectedTags() {
        view.resetSelectedTags();
    }

    @Override public void setUserDepartments(List<Department> departments) {
        view.setUserDepartments(departments);
    }

    @Override public void displayProfessorsForTags(List<Tag> tags) {
        view.displayProfessorsForTags(tags);
    }

    @Override public void displayProfessorsForDepartment(Department department) {
        view.displayProfessorsForDepartment(department);
    }

    @Override public void displayAllDepartments() {
        view.displayAllDepartments();
    }

    @Override public void displayProfessor(Professor professor) {
        view.displayProfessor(professor);
    }

    @Override public void rateProfessor(Professor professor) {
        view.rateProfessor(professor);
        // Tracks after forwarding, so the rating is recorded even though the wrapped view has
        // already acted.
        trackRateProf(professor);
    }
}
