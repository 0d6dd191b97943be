/*
 * Row holder that shows a department picker and exposes two click streams: department rows picked
 * and the view-all button. The constructor binds views first, then injects the view model, then
 * connects the two, because bindTo needs both fields set. Clicks come straight from the injected
 * view model and the button, so the holder keeps no state of its own.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.widgets.rx.RxView;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;

import javax.inject.Inject;

import rx.Observable;

public class DepartmentsCard extends RecyclerView.ViewHolder {

    @BindView(R.id.departmentSelectionView)
    DepartmentSelectionView depSelView;

    @BindView(R.id.viewAllDepartmentsButton)
    View actionButton;

    @UserDepartments
    @Inject
    DepartmentSelectionViewModel depSelViewModel;

    public DepartmentsCard(View itemView, DepartmentsCard.Injector injector) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        injector.inject(this);
        // Both depSelView and depSelViewModel must already be set by the two calls above.
        depSelView.bindTo(depSelViewModel);
    }

    public Observable<Department> getDepartmentClicks() {
        return depSelViewModel.getDepartmentRowClicks();
    }

    /**
     * Clicks are throttled by RxView.throttledClicks, so fast repeated taps do not all pass
     * through.
     */
    public Observable<Object> getViewAllDepartmentsClicks() {
        return RxView.throttledClicks(actionButton);
    }

    public interface Injector {
        void inject(DepartmentsCard target);
    }
}
