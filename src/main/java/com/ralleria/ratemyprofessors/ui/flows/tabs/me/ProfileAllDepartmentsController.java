/*
 * Shows a searchable list of departments with a header whose edit button reports back to the
 * controller that opened this one. with stores the listener as the target controller, and inject
 * fills the view model and alert presenter. onViewsBound then feeds search text into the view
 * model's department selection and routes header edit clicks to the listener.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.rx.RxLogs;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityComp;
import com.ralleria.ratemyprofessors.ui.pages.ProfileAllDepartmentsViewModel;

import javax.inject.Inject;

import rx.Observable;

public class ProfileAllDepartmentsController extends BaseController {

    // views
    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.departmentSelectionView) DepartmentSelectionView departmentSelectionView;
    @BindView(R.id.departmentsHeaderView) ProfileHeaderView headerView;

    // deps
    @Inject ProfileAllDepartmentsViewModel viewModel;
    @Inject AlertPresenter alertPresenter;

    /**
     * The listener must be a Conductor Controller; any other implementation fails here with a
     * ClassCastException.
     */
    public static ProfileAllDepartmentsController with(Listener listener) {
        ProfileAllDepartmentsController controller = new ProfileAllDepartmentsController();
        controller.setTargetController((Controller) listener);
        return controller;
    }

    @Override public void inject() {
        Deps.with(this, ActivityComp.class).inject(this);
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        // The raw query-text stream goes to the view model unchanged; what happens with each query
        // is decided inside getDepartmentSelectionViewModel.
        Observable<CharSequence> filterObservables = RxSearchView.queryTextChanges(searchView);
        departmentSelectionView.bindTo(viewModel.getDepartmentSelectionViewModel(filterObservables));
        headerView.editClicks()
                  .compose(bindToLifecycle())
                  .doOnNext(v -> getListener().onDepartmentsSelected())
                  .subscribe(RxLogs.errors(this));
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_profile_all_departments;
    }

    /**
     * Returns the search field to the keyboard-on-attach hook.
     */
    @Override public View showKeyboardOnAttachForView() {
        return searchView;
    }

    Listener getListener() {
        return (Listener) getTargetController();
    }

    public interface Listener {
        void onDepartmentsSelected();
    }
}
