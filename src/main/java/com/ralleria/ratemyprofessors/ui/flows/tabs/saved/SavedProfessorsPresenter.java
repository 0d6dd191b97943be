/*
 * Drives the saved-professors tab. The constructor turns the injected saved list into one sorted,
 * shared stream, hands it to a single-row professors presenter, and gives the view both that
 * presenter and a stream of list sizes. onAttach() then forwards professor selections and rate
 * requests from that presenter to the view for the attached lifetime, logging errors through one
 * shared observer. onSelected() only asks the view to show its title.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class SavedProfessorsPresenter extends AbstractPresenter<SavedProfessorsView> implements PagePresenter {
    private final ProfsPresenter profsViewModel;

    /**
     * Supplies the presenter's dependencies; each of the three is read once, in the constructor.
     */
    public interface Injector {
        Observable<List<Professor>> getSavedProfessors();

        ProfsPresenterFactory getProfessorsViewModelFactory();

        PeekProfessor getPeekProfessor();
    }

    public SavedProfessorsPresenter(
        SavedProfessorsView view,
        Injector injector
    ) {
        super(view);

        // Cache the observable so that we don't recompute the sorting operation when computing the
        // count and again for the Views
        Observable<List<Professor>> profs = injector.getSavedProfessors()
            .map(MappersKt.getSortProfessorsByRating())
            .replay(1)
            .refCount();

        profsViewModel = injector.getProfessorsViewModelFactory()
            .singleRow(
                view.getProfsView(),
                profs,
                injector.getPeekProfessor()
            );

        // Only size changes reach the view: lists of sizes 3, 3, 4 give counts 3 then 4, because
        // distinctUntilChanged drops the repeated 3 even if the order changed.
        view.setProfessorsViewModel(
            profsViewModel,
            profs.map(List::size)
                 .distinctUntilChanged()
        );
    }

    @Override
    public void onAttach() {
        super.onAttach();

        SavedProfessorsView view = getView();
        Observer<Object> errors = getLogErrors();

        profsViewModel.getProfessorSelectedObservable()
                      .compose(bindToLifecycle())
                      .doOnNext(view::displayProfessor)
                      .subscribe(errors);

        profsViewModel.getRateProfessorEvents()
                      .compose(bindToLifecycle())
                      .doOnNext(view::rateProfessor)
                      .subscribe(errors);
    }

    @Override
    public void onSelected() {
        getView().showTitle();
    }
}
