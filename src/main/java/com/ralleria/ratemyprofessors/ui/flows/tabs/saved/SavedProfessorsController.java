/*
 * Shows saved professors as the first tab page of the saved pager. The list is a ProfessorsView
 * driven by a ProfsPresenter that SavedProfessorsPresenter supplies. inject() builds the presenter
 * and passes it this controller wrapped in the analytics view. The presenter then hands over the
 * professors model, and it also asks for the ProfsView, which the analytics wrapper wraps again.
 * Professor display and rating go to injected actions, and display uses the parent controller.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.Tab;
import com.ralleria.ratemyprofessors.App;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.CountHeaderViewHolder;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class SavedProfessorsController extends BaseController<SavedProfessorsPresenter> implements Page, Tab, SavedProfessorsView {

    @BindView(R.id.professorsView) ProfessorsView profsView;
    /**
     * Both actions are injected by SavedProfessorsController_MembersInjector; package visibility
     * lets it set them.
     */
    @Inject Action2<Controller, Professor> displayProfessor;
    @RateProfessor @Inject Action1<? super Professor> rateProfessor;

    @Override
    public int getLayoutRes() {
        return R.layout.controller_saved_professors;
    }

    @Override
    public void inject() {
        TabsComp tabsComp = Deps.with(this, TabsComp.class);
        tabsComp.inject(this);
        // Injection runs before the presenter exists, so the actions are set before any view call
        // can use them.
        setPresenter(new SavedProfessorsPresenter(AnalyticsSavedProfessorsView.wrap(this), tabsComp));
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.professors);
    }

    @Override
    public void onTabReSelected() {
        // A tab reselect can arrive while the view is unbound, when profsView is null.
        if (profsView != null)
            profsView.smoothScrollToTop();
    }

    @Override
    public void setProfessorsViewModel(ProfsPresenter profsPresenter, Observable<Integer> countModel) {
        // The count header is set before binding to the presenter, and both go to the same
        // ProfessorsView.
        profsView.setHeader(CountHeaderViewHolder.creator(R.string.showing_d_professors, false, countModel))
                .bindTo(profsPresenter);
    }

    @Override
    public void displayProfessor(Professor professor) {
        // The parent controller is passed, not this page, so the action works from the pager that
        // hosts the tabs.
        displayProfessor.call(getParentController(), professor);
    }

    @Override
    public void rateProfessor(Professor professor) {
        rateProfessor.call(professor);
    }

    @Override
    public void showTitle() {
        // Only logs; tracking for this call is done by the analytics wrapper.
        Timber.d("showTitle() called");
    }

    @Override
    public ProfsView getProfsView() {
        // Returns the bound view directly; callers through the analytics wrapper get it wrapped.
        return profsView;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The professors view is registered with the ref watcher before the base class destroys
        // the view, so it is checked for being retained after destruction.
        App.getRefWatcher().watch(profsView);
        super.onDestroyView(view);
    }
}
