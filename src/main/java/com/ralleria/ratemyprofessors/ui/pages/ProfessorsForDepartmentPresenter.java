/*
 * Drives a page that lists professors for one school and department, fetching a new list whenever
 * the view's search filters change. The constructor builds the filter-to-list stream and passes
 * it, with the view's list view and the injected PeekProfessor, to the factory's single-row
 * presenter. It then hands that presenter back to the view. On attach, it shows the title and
 * forwards professor selections and rate requests from that presenter to the view, with
 * bindToLifecycle applied to both.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.ralleria.ratemyprofessors.domain.interactors.ListProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class ProfessorsForDepartmentPresenter extends AbstractPresenter<ProfessorsForDepartmentView> {

    /**
     * Supplies the three collaborators; the constructor reads all of them once, so swapping the
     * injector later has no effect.
     */
    public interface Injector {

        ListProfessorsInteractor getListProfessorsInteractor();

        ProfsPresenterFactory getProfessorsViewModelFactory();

        PeekProfessor getPeekProfessor();
    }

    private final Injector inj;
    private final String schoolId;
    private final String departmentId;

    /**
     * Created once in the constructor and reused in onAttach, so the selection and rating
     * subscriptions there read from the same list component the view was given.
     */
    private final ProfsPresenter profsViewModel;

    public ProfessorsForDepartmentPresenter(ProfessorsForDepartmentView delegate, Injector inj, String schoolId, String departmentId) {
        super(delegate);
        this.inj = inj;
        this.schoolId = schoolId;
        this.departmentId = departmentId;

        final ListProfessorsInteractor listInteractor = this.inj.getListProfessorsInteractor();
        // Each filter change updates the subtitle and starts a new fetch. switchMap drops the
        // previous fetch, so only the list for the latest filters is shown.
        Observable<List<Professor>> professorObservable = delegate.getFiltersChanges()
          .doOnNext(f -> delegate.showSchoolSubtitle(!f.isAnySchool()))
          .switchMap(f -> listInteractor.call(schoolId, departmentId, f))
          .doOnNext(list -> delegate.hideLoading());

        // The professor stream is only assembled here, not subscribed. Fetching starts when the
        // single-row presenter subscribes, and hideLoading runs after every list that arrives, not
        // just the first.
        profsViewModel = this.inj.getProfessorsViewModelFactory().singleRow(
          delegate.getProfsView(), professorObservable, this.inj.getPeekProfessor());

        delegate.setProfessorsViewModel(profsViewModel);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        ProfessorsForDepartmentView view = getView();

        view.showTitle();

        // Both subscriptions below report their errors to this one observer.
        final Observer<Object> logError = getLogErrors();

        profsViewModel.getProfessorSelectedObservable()
          .compose(bindToLifecycle())
          .doOnNext(view::displayProfessor)
          .subscribe(logError);

        profsViewModel.getRateProfessorEvents()
          .compose(bindToLifecycle())
          .doOnNext(view::rateProfessor)
          .subscribe(logError);
    }
}
