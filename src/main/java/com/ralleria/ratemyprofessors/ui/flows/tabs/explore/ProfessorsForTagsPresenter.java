/*
 * Shows the professors at the current user's school that match a set of tags, starting from the
 * tags passed in through Config, and keeps the selected tags, the view's filters and the result
 * list in step. A tag change from the view rewrites selectedTags, is copied into the latest
 * filters and pushed back to the view, and closes the screen once no tag is left. A filter change
 * rewrites selectedTags, shows the HUD and queries ListTaggedProfessorsInteractor with the latest
 * school id. The shared results feed a double-row ProfsPresenter, whose selection and rate events
 * are forwarded to the view in onAttach.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxMutableList;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.interactors.ListTaggedProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.Explore;
import com.ralleria.ratemyprofessors.ui.components.departments.AllDepartments;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;

import java.util.List;

import kotlin.Pair;

import rx.Observable;
import rx.Observer;

public class ProfessorsForTagsPresenter extends AbstractPresenter<ProfessorsForTagsView> {
    private final Injector inj;
    private final Config config;
    private final RxMutableList<Tag> selectedTags;
    private final ProfsPresenter viewModel;

    public ProfessorsForTagsPresenter(ProfessorsForTagsView view, Injector inj, Config config) {
        super(view);
        this.inj = inj;
        this.config = config;
        final List<Tag> tags = config.getTags();
        // The list is sized to the initial tags and filled with them before the view subscribes to
        // it, so the view's first value already holds the configured tags.
        selectedTags = RxMutableList.create(tags.size());
        selectedTags.rewrite(tags, false);

        // Seeds the view with filters that carry only the configured tags, so getFiltersChanges
        // has a value for the withLatestFrom calls below.
        view.setFilters(new ProfessorSearchFilters().copy(tags));
        view.setTagsObservable(selectedTags.asObservable());

        final Observer<Object> logErrors = getLogErrors();

        // The first emission is dropped and duplicates are skipped. A tag list that arrives before
        // any filter value is lost in withLatestFrom. The goBack filter reads selectedTags after
        // the rewrite above, so removing the last tag, for example going from one tag to zero,
        // leaves the screen.
        view.getSelectedTags()
                .skip(1)
                .replay(1)
                .refCount()
                .distinctUntilChanged()
                .doOnNext(selectedTags.getRewriteAction(false))
                .withLatestFrom(view.getFiltersChanges(), (list, filters) -> filters.copy(list))
                .doOnNext(view::setFilters)
                .filter(filters -> selectedTags.size() < 1)
                .doOnNext(filters -> view.goBack())
                .compose(bindToLifecycle())
                .subscribe(logErrors);

        final Observable<School> currentSchool = inj.getCurrentUser().map(User::getSchool);
        // switchMap drops an earlier query when newer filters arrive, so only the latest result
        // reaches the list. A failed query is logged, hides the HUD and ends as empty, which keeps
        // the outer stream alive. Filters with no tags never reach the query. replay(1).refCount()
        // lets the subscription below and the view model share one query and its latest result.
        final Observable<List<Professor>> results = view.getFiltersChanges()
                .skip(1)
                .distinctUntilChanged()
                .doOnNext(filters -> selectedTags.rewrite(filters.getSelectedTags(), true))
                .filter(filters -> filters.getSelectedTags().size() > 0)
                .doOnNext(view.getHud().showAction())
                .withLatestFrom(currentSchool, Pair::new)
                .switchMap(pair -> inj.getListTaggedProfessorsInteractor().call(pair.getSecond().getId(), pair.getFirst())
                        .doOnError(logErrors::onError)
                        .doOnError(e -> view.getHud().hide())
                        .onErrorResumeNext(Observable.empty()))
                .doOnNext(view.getHud().getHideAction())
                .replay(1)
                .refCount();

        // Opens the filter dialog with the filters current at the moment of the click. A click
        // before any filter value is dropped.
        view.getFilterMenuClicks()
                .withLatestFrom(view.getFiltersChanges(), (o, filters) -> filters)
                .doOnNext(filters -> {
                    view.showFilterDialog(filters.getSort(),
                            inj.getAllDepartments(),
                            filters.getSelectedDepartments(),
                            inj.getExploreTags(),
                            filters.getSelectedTags(),
                            filters.isAnySchool());
                })
                .compose(bindToLifecycle())
                .subscribe(logErrors);

        // This subscription keeps the query running for the presenter's lifecycle, whether or not
        // the view model is listening.
        results.compose(bindToLifecycle())
                .subscribe(logErrors);

        // Built in the constructor so that onAttach can read its event streams.
        viewModel = inj.getProfessorsViewModelFactory().doubleRow(view.getProfsView(), results, inj.getPeekProfessor());
        view.setProfessorsViewModel(viewModel);

    }

    @Override
    public void onAttach() {
        super.onAttach();

        final ProfessorsForTagsView view = getView();
        view.showTitle();

        final Observer<Object> logErrors = getLogErrors();

        viewModel.getProfessorSelectedObservable()
                .compose(bindToLifecycle())
                .doOnNext(view::displayProfessor)
                .subscribe(logErrors);

        viewModel.getRateProfessorEvents()
                .compose(bindToLifecycle())
                .doOnNext(view::rateProfessor)
                .subscribe(logErrors);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the HUD on detach so that a query still in flight does not leave it showing.
        getView().getHud().hide();
    }

    /**
     * Holds the tags the screen opens with, which are also its first filter.
     */
    static class Config {
        final List<Tag> tags;

        Config(List<Tag> tags) {
            this.tags = tags;
        }

        public List<Tag> getTags() {
            return tags;
        }
    }

    /**
     * Supplies the user, query, factory and list sources the presenter reads. getCurrentUser is
     * read for the school id of each query.
     */
    public interface Injector {
        @CurrentUser
        Observable<User> getCurrentUser();

        ProfsPresenterFactory getProfessorsViewModelFactory();

        PeekProfessor getPeekProfessor();

        ListTaggedProfessorsInteractor getListTaggedProfessorsInteractor();

        @Explore
        Observable<List<Tag>> getExploreTags();

        @AllDepartments
        Observable<List<Department>> getAllDepartments();
    }
}
