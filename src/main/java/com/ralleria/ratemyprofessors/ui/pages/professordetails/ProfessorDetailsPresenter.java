/*
 * Drives the professor details screen. On construction it shows the hud and loads the full
 * professor and the class ratings together, then pushes both to the view. The hud hides on a
 * result or on an error, and an error also sends the view back. onAttach wires the view's rate,
 * save/unsave, compare and share events, plus the saved and compared state streams. Each of these
 * is bound to the lifecycle, so they stop when the view detaches. The Injector supplies every
 * interactor used.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.domain.interactors.FetchClassRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorForId;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorBeingCompared;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.ui.HasCompareButton;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class ProfessorDetailsPresenter extends AbstractPresenter<ProfessorDetailsView> implements HasCompareButton {

    private final Injector inj;
    private final Hud hud;
    private final Professor prof;
    /**
     * These hold the latest loaded values and are set only in bind.
     */
    private ProfessorFull profFull;
    private List<ClassRating> classRatings = Lists.empty();

    public ProfessorDetailsPresenter(ProfessorDetailsView view, Injector inj, Hud hud, Professor prof) {
        super(view);
        this.inj = inj;
        this.hud = hud;
        this.prof = prof;

        // The hud stays visible until the doOnNext or doOnError below hides it.
        hud.show();

        final Observer<Object> logErrors = getLogErrors();

        // combineLatest waits until both sources have emitted. After that, it calls the lambda
        // again whenever either source emits, so the view rebinds with the newest pair each time.
        Observable.combineLatest(inj.getFetchProfessorForId().call(prof.getId()),
                inj.getFetchClassRatingsForProfessor().call(prof),
                (full, list) -> {
                    bind(full, list);
                    return Observable.just(None.INSTANCE);
                })
                .doOnNext(hud.getHideAction())
                .doOnError(hud.getHideAction())
                .doOnError(e -> view.goBack())
                .subscribe(logErrors);
    }

    private void bind(ProfessorFull profFull, List<ClassRating> classRatings) {
        this.profFull = profFull;
        this.classRatings = classRatings;
        getView().bind(profFull, classRatings);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        final ProfessorDetailsView view = getView();
        // The compare-button shown count is incremented on every attach, not once per presenter.
        registerCompareButtonScreenShown();
        view.showTitle();

        final Observer<Object> logErrors = getLogErrors();

        view.getRateProfessorEvents().compose(bindToLifecycle())
                .doOnNext(o -> view.rateProfessor(prof))
                .subscribe(logErrors);

        // Save and unsave events both lead to the same saveProfessor call. flatMap subscribes a
        // fresh save observable for each event.
        Observable.merge(view.getSaveEvents(), view.getUnSaveEvents()).compose(bindToLifecycle())
                .flatMap(o -> view.saveProfessor(prof))
                .subscribe(logErrors);

        view.getCompareProfessorEvents().compose(bindToLifecycle())
                .flatMap(o -> view.compareProfessor(prof))
                .subscribe(logErrors);

        // Keeps the view's saved state in step with the interactor while attached.
        inj.isProfessorSaved().call(prof).compose(bindToLifecycle())
                .doOnNext(view::setProfessorSaved)
                .subscribe(logErrors);

        inj.isProfessorBeingCompared().call(prof).compose(bindToLifecycle())
                .doOnNext(view::setProfessorBeingCompared)
                .subscribe(logErrors);

        view.getShareEvents().compose(bindToLifecycle())
                .doOnNext(o -> view.shareProfessor(prof))
                .subscribe(logErrors);

    }

    @Override
    public void registerCompareButtonScreenShown() {
        inj.getIncrementCompareButtonShownCount().call();
    }

    /**
     * Provides the interactors, which are fetched through these getters at each point of use.
     */
    public interface Injector {
        FetchProfessorForId getFetchProfessorForId();

        FetchClassRatingsForProfessor getFetchClassRatingsForProfessor();

        IncrementCompareButtonShownCount getIncrementCompareButtonShownCount();

        IsProfessorSaved isProfessorSaved();

        IsProfessorBeingCompared isProfessorBeingCompared();
    }
}
