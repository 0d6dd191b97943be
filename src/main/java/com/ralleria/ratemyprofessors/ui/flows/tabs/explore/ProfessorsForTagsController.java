/*
 * Shows professors matching a set of tags, with a TagsView and a ProfessorsView, plus a filter
 * overlay opened from the navigation bar menu. The tags travel in the controller's Bundle
 * arguments as a serialized Config, and the constructor reads that Config back so the screen can
 * be rebuilt from its arguments. inject() also creates the progress HUD and the
 * ProfessorsForTagsPresenter, passing it the TabsComp component and the config. Filter values flow
 * through one BehaviorRelay, whether the presenter sets them or the user picks them in
 * SearchFiltersController, and the presenter reads that relay through getFiltersChanges.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.Serializer;
import com.calnorix.widgets.ProgressHud;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.filters.SearchFiltersController;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class ProfessorsForTagsController extends BaseController<ProfessorsForTagsPresenter>
        implements ProfessorsForTagsView, SearchFiltersController.Listener {
    /**
     * Shared by with() and the constructor, so the Config is written and read with the same class.
     */
    private static final Serializer<ProfessorsForTagsPresenter.Config> configSerializer = Serializer.with(ProfessorsForTagsPresenter.Config.class);

    /**
     * Factory that builds the Bundle the constructor expects, holding a Config written by
     * configSerializer.
     */
    public static ProfessorsForTagsController with(List<Tag> tags) {
        final Bundle bundle = new Bundle();
        final ProfessorsForTagsPresenter.Config config = new ProfessorsForTagsPresenter.Config(tags);
        configSerializer.toBundle(bundle, config);
        return new ProfessorsForTagsController(bundle);
    }

    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.professorsView) ProfessorsView professorsView;
    @BindView(R.id.tagsView) TagsView tagsView;

    @Inject AlertPresenter alertPresenter;
    @Inject NavigationBar navbar;
    @Inject DisplayOverlay displayOverlay;
    @Inject @RateProfessor Action1<? super Professor> rateProfessor;
    @Inject Action2<Controller, Professor> displayProfessor;

    private Observable<List<Tag>> tagsObservable;
    /**
     * BehaviorRelay replays the latest filters to each new subscriber and never terminates, so a
     * late subscriber still gets the current filters.
     */
    private BehaviorRelay<ProfessorSearchFilters> filtersRelay = BehaviorRelay.create();
    private final ProfessorsForTagsPresenter.Config config;
    private Hud hud;

    public ProfessorsForTagsController(Bundle args) {
        super(args);
        // Decoded at construction so config can be final and passed to the presenter during
        // inject.
        config = configSerializer.fromBundle(args);
    }

    @Override public void inject() {
        final TabsComp comp = Deps.with(this, TabsComp.class);
        comp.inject(this);
        // Reads the bound professorsView field, so this depends on the views being bound when
        // inject is called.
        hud = ProgressHud.from(professorsView, R.layout.hud_cover_off_center);
        // The presenter sees this controller through the analytics wrapper and gets the component
        // for its own dependencies.
        setPresenter(new ProfessorsForTagsPresenter(AnalyticsProfessorsForTagsView.wrap(this), comp, config));
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_professors_for_tags;
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        Timber.d("onViewsBound() called");
    }

    @Override public void setTagsObservable(Observable<List<Tag>> tagsObservable) {
        this.tagsObservable = tagsObservable;
        // Keeps the stream and binds the tags view to it along with the alert presenter.
        tagsView.bindTo(alertPresenter, tagsObservable);
    }

    @Override public Observable<List<Tag>> getSelectedTags() {
        return tagsView.getSelectedTags();
    }

    @Override public Hud getHud() {
        return hud;
    }

    @Override public void showTitle() {
        // Sets a back button for this controller, the title and subtitle, and the menu holding the
        // R.id.filter item that getFilterMenuClicks listens to.
        navbar.showBackForController(this)
                .setTitle(R.string.the_right_professor_for_you)
                .setSubtitle(getString(R.string.showing_professors_tagged_as))
                .setMenu(R.menu.professor_filter);
    }

    @Override public void goBack() {
        // Pops this controller with a null argument.
        popCurrentController(null);
    }

    @Override public void setProfessorsViewModel(ProfsPresenter presenter) {
        professorsView.bindTo(presenter);
    }

    @Override public void displayProfessor(Professor professor) {
        displayProfessor.call(this, professor);
    }

    @Override public void rateProfessor(Professor professor) {
        rateProfessor.call(professor);
    }

    @Override public ProfsView getProfsView() {
        return professorsView;
    }

    /////////////////////////////////////////////////////
    // FILTER
    /////////////////////////////////////////////////////

    @Override public void setFilters(ProfessorSearchFilters filters) {
        // Pushes the filters into the relay, so current subscribers to getFiltersChanges and any
        // later ones see them.
        filtersRelay.call(filters);
    }

    @Override public void onFiltersSelected(@Nullable ProfessorSearchFilters.Sort sort, List<Department> departments, boolean professorHasQuality,
                                            List<Tag> checkedTags) {
        // Callback from the filter overlay. It packs the choices into a new
        // ProfessorSearchFilters; sort may be null.
        filtersRelay.call(new ProfessorSearchFilters(sort, departments, professorHasQuality, checkedTags));
    }

    @Override public Observable<ProfessorSearchFilters> getFiltersChanges() {
        return filtersRelay;
    }

    @Override public Observable<?> getFilterMenuClicks() {
        // Clicks on the filter item from the menu set up in showTitle.
        return navbar.getMenuItemClicks(R.id.filter);
    }

    @Override public void showFilterDialog(@Nullable ProfessorSearchFilters.Sort selectedSort,
                                           @Nullable Observable<List<Department>> userDepartments,
                                           List<Department> selectedDepartments,
                                           Observable<List<Tag>> tags, List<Tag> checkedTags,
                                           boolean filterByQuality) {
        // Opens the filter screen as an overlay and passes this controller as its listener, so
        // onFiltersSelected receives the result.
        displayOverlay.call(this, SearchFiltersController.with(selectedSort, userDepartments,
                                                               selectedDepartments, tags, checkedTags, filterByQuality, this));
    }
}
