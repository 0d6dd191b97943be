/*
 * While attached, links the Explore view's input streams to its own commands: each click or
 * selection stream is sent back into the matching display or rate method, and the departments
 * stream fills the list. All subscriptions are bound to the presenter lifecycle and share one
 * error-logging observer. On detach, the tag selection is cleared.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.ralleria.ratemyprofessors.domain.models.Department;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class ExplorePresenter extends AbstractPresenter<ExploreView> {
    /**
     * Supplied at construction and subscribed again on each attach.
     */
    private final Observable<List<Department>> userDepartments;

    public ExplorePresenter(ExploreView view, Observable<List<Department>> userDepartments) {
        super(view);
        this.userDepartments = userDepartments;
    }

    @Override public void onAttach() {
        super.onAttach();
        final ExploreView view = getView();

        // Runs on every attach, before any subscription is made.
        view.showTitle();

        // One observer serves all six subscriptions. doOnNext does the work, so the observer only
        // receives errors and completion.
        final Observer<Object> logErrors = getLogErrors();

        //Emit the latest user departments when they change
        userDepartments.compose(bindToLifecycle())
                .doOnNext(view::setUserDepartments)
                .subscribe(logErrors);

        //When tag filters are selected, display professors associated with those tags
        view.getSelectedExploreTags()
                .compose(bindToLifecycle())
                .doOnNext(view::displayProfessorsForTags)
                .subscribe(logErrors);

        //When a department row is clicked, display all professors for that department
        view.getDepartmentClicks()
                .compose(bindToLifecycle())
                .doOnNext(view::displayProfessorsForDepartment)
                .subscribe(logErrors);

        // The None value carries nothing, so the lambda ignores it.
        view.getAllDepartmentsClicks()
                .compose(bindToLifecycle())
                .doOnNext(none -> view.displayAllDepartments())
                .subscribe(logErrors);

        //When a professor is clicked, display the professor
        view.getProfessorClicks()
                .compose(bindToLifecycle())
                .doOnNext(view::displayProfessor)
                .subscribe(logErrors);

        view.getRateProfessorClicks()
                .compose(bindToLifecycle())
                .doOnNext(view::rateProfessor)
                .subscribe(logErrors);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Clearing here means the tags chosen before leaving are no longer selected when the tab
        // attaches again.
        getView().resetSelectedTags();
    }
}
