/*
 * Runs the Explore tab screen, a RecyclerView list driven by ExploreAdapter. The adapter's streams
 * (selected tags, department clicks, all-departments clicks, professor clicks, rate clicks) are
 * handed to ExplorePresenter, and the presenter calls back into the navigation methods here.
 * Dependencies come from the TabsComp component, and the injected bindPresenter method builds the
 * presenter around an AnalyticsExploreView wrapper of this controller. The stream getters and
 * setUserDepartments use the adapter field, which stays null until onViewsBound runs. Every screen
 * change except professor display and rating goes through the injected displayController action.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DividerItemDecoration;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class ExploreController extends BaseController<ExplorePresenter> implements ExploreView, Tab {
    @Inject NavigationBar navigationBar;
    /**
     * Stream of the current user; displayProfessorsForDepartment takes only its first emission, to
     * read the user's school.
     */
    @Inject @CurrentUser Observable<User> user;
    /**
     * Called with this controller and the controller to show; displayProfessorsForTags,
     * displayProfessorsForDepartment and displayAllDepartments all navigate through it.
     */
    @Inject Action2<Controller, Controller> displayController;
    @Inject Action2<Controller, Professor> displayProfessor;
    /**
     * The RateProfessor qualifier picks the rating action binding out of any other Action1
     * bindings of this type.
     */
    @Inject @RateProfessor Action1<? super Professor> rateProfessor;

    @BindView(R.id.exploreRecyclerView) RecyclerView recyclerView;

    /**
     * Created in onViewsBound, so the getters below would throw a NullPointerException if called
     * before views are bound.
     */
    private ExploreAdapter adapter;

    @Override public void inject() {
        Deps.with(this, TabsComp.class).inject(this);
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_explore;
    }

    /**
     * Method injection runs after the fields above are set. The presenter receives this controller
     * through the analytics wrapper, so every view call it makes passes through that wrapper.
     */
    @Inject void bindPresenter(@UserDepartments Observable<List<Department>> userDepartments) {
        setPresenter(new ExplorePresenter(AnalyticsExploreView.wrap(this), userDepartments));
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        Timber.d("onViewsBound() called");
        // A fresh adapter is built on each view binding, with this controller as its argument.
        adapter = new ExploreAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerItemDecoration.verticalList(getActivity(), R.drawable.divider_profile_cards));
    }

    @Override public Observable<List<Tag>> getSelectedExploreTags() {
        return adapter.getSelectedExploreTags();
    }

    @Override public Observable<Department> getDepartmentClicks() {
        return adapter.getDepartmentClicks();
    }

    @Override public Observable<None> getAllDepartmentsClicks() {
        // Mapping with None.INSTANCE replaces each click value with None, which matches the
        // interface's Observable<None> type.
        return adapter.getAllDepartmentsClicks().map(None.INSTANCE);
    }

    @Override public Observable<Professor> getProfessorClicks() {
        return adapter.getProfessorClicks();
    }

    @Override public Observable<Professor> getRateProfessorClicks() {
        return adapter.getRateProfessorClicks();
    }

    @Override public void showTitle() {
        // Chained calls on the bar: show the logo, then drop the navigation icon and the menu.
        navigationBar.setLogo(R.drawable.ic_rmp_logo_splash).removeNavigationIcon().removeMenu();
    }

    @Override public void resetSelectedTags() {
        Timber.tag("CLEAR_SELECTION").d("resetSelectedTags");
        // The presenter calls this from onDetach.
        adapter.notifyResetSelectedTags();
    }

    @Override public void setUserDepartments(List<Department> departments) {
        // Passes the list to the adapter through its call method.
        adapter.call(departments);
    }

    /////////////////////////////////////////////////////
    // NAVIGATION
    /////////////////////////////////////////////////////

    @Override public void displayProfessorsForTags(List<Tag> tags) {
        Timber.d("displayProfessorsForTags() called with: " + "tags = [" + tags + "]");
        // The tags are serialized into the new controller's arguments by
        // ProfessorsForTagsController.with.
        displayController.call(this, ProfessorsForTagsController.with(tags));
    }

    @Override public void displayProfessorsForDepartment(Department department) {
        // take(1) reads the user once, so each department click pushes exactly one screen, built
        // with that user's school. bindToLifecycle ends the wait if the controller goes away
        // first, and errors go to RxLogs.errors(this).
        user.take(1).doOnNext(user -> {
            displayController.call(this, ProfessorsForDepartmentController.with(user.getSchool(), department));
        }).compose(bindToLifecycle()).subscribe(RxLogs.errors(this));
    }

    @Override public void displayAllDepartments() {
        displayController.call(this, new AllDepartmentsController());
    }

    @Override public void displayProfessor(Professor professor) {
        displayProfessor.call(this, professor);
    }

    @Override public void rateProfessor(Professor professor) {
        // Hands the professor to the injected rating action; this controller does no navigation of
        // its own here.
        rateProfessor.call(professor);
    }

    @Override public void onTabReSelected() {
        Timber.d("onTabReSelected() called");
        // The tab can be reselected while the view is unbound and the bound field is null, so it
        // is checked before scrolling.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
