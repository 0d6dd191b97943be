/*
 * Wraps a ProfessorsForTagsView and forwards every call, adding analytics under channel "Explore"
 * and page "The Right Professor For You". Only displayProfessor and rateProfessor record events,
 * each after forwarding. getProfsView wraps the inner professor list so its own events carry the
 * same channel and page name.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.componenets.professors.AnalyticsProfsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;

public class AnalyticsProfessorsForTagsView extends Analytics implements ProfessorsForTagsView {
    private final ProfessorsForTagsView view;

    /**
     * The only way to build one, since the constructor is private, so every instance gets the
     * fixed channel and page name.
     */
    public static AnalyticsProfessorsForTagsView wrap(ProfessorsForTagsView view) {
        return new AnalyticsProfessorsForTagsView(view);
    }

    private AnalyticsProfessorsForTagsView(ProfessorsForTagsView view) {
        super("Explore", "The Right Professor For You");
        this.view = view;
    }

    @Override public void setTagsObservable(Observable<List<Tag>> tagsObservable) {
        view.setTagsObservable(tagsObservable);
    }

    @Override public Observable<List<Tag>> getSelectedTags() {
        return view.getSelectedTags();
    }

    @Override public Observable<ProfessorSearchFilters> getFiltersChanges() {
        return view.getFiltersChanges();
    }

    @Override public Observable<?> getFilterMenuClicks() {
        return view.getFilterMenuClicks();
    }

    @Override
    public void showFilterDialog(@Nullable ProfessorSearchFilters.Sort activeSort,
                                 @Nullable Observable<List<Department>> departmentsObservable, List<Department> activeDepartments,
                                 Observable<List<Tag>> tagsObservable, List<Tag> activeTags, boolean isOnline) {
        // All six arguments, including the nullable sort and departments stream, are forwarded
        // unchanged.
        view.showFilterDialog(activeSort, departmentsObservable, activeDepartments, tagsObservable, activeTags, isOnline);
    }

    @Override public Hud getHud() {
        return view.getHud();
    }

    @Override public void showTitle() {
        view.showTitle();
    }

    @Override public void goBack() {
        view.goBack();
    }

    @Override public void setProfessorsViewModel(ProfsPresenter professorsPresenter) {
        view.setProfessorsViewModel(professorsPresenter);
    }

    @Override public void displayProfessor(Professor professor) {
        view.displayProfessor(professor);
        // Records a professor view after the wrapped view has displayed it. No professor details
        // are passed to the tracker.
        trackViewProf();
    }

    @Override public void rateProfessor(Professor professor) {
        view.rateProfessor(professor);
        trackRateProf(professor);
    }

    @Override public ProfsView getProfsView() {
        // Builds a new wrapper on every call, so two calls give two wrappers around the same inner
        // ProfsView, each tracking separately.
        return AnalyticsProfsView.wrap(getChannel(), getPageName(), view.getProfsView());
    }

    @Override public void setFilters(ProfessorSearchFilters filters) {
        view.setFilters(filters);
    }
}
