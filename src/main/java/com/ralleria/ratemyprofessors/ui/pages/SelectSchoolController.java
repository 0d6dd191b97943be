/*
 * Screen for picking a school from a searchable list. The search text drives the shared schools
 * view model. The view model turns each selection into a flag saying whether the school actually
 * changed. That flag is reported to the target controller, which must implement Listener. Errors
 * and values from that stream go to the view model's alert presenter. Tapping edit in the header
 * also reports false.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.utilities.Preconditions;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import javax.inject.Inject;

import rx.Observer;

public class SelectSchoolController extends BaseController {

    /**
     * updated is true after the school was changed, and false when the pick matched the current
     * school or edit was tapped.
     */
    public interface Listener {
        void onSchoolSelected(boolean updated);
    }

    @Inject SelectSchoolViewModel viewModel;

    @BindView(R.id.selectSchoolView) SchoolsView schoolsView;
    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.headerView) ProfileHeaderView headerView;

    /**
     * The listener is stored as the target controller. A listener that is not a Controller makes
     * this cast throw right here.
     */
    public static SelectSchoolController with(Listener completionListener) {
        SelectSchoolController controller = new SelectSchoolController();
        controller.setTargetController((Controller) completionListener);
        return controller;
    }

    /**
     * Resolved on every call rather than cached. A missing target fails the precondition, and a
     * target that is not a Listener makes the cast fail, which is rethrown as
     * IllegalStateException.
     */
    Listener getListener() {
        Controller target = getTargetController();
        Preconditions.checkNotNull(target, "TargetController must be set");
        try {
            return (Listener) target;
        } catch (Exception e) {
            throw new IllegalStateException("TargetController does not conform to CompletionListener", e);
        }
    }

    @Override public void inject() {
        //noinspection unchecked
        Deps.with(this, TabsComp.class).inject(this);
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        headerView.editClicks().subscribe(v -> getListener().onSchoolSelected(false));
        // Each change to the search text is fed to the schools list.
        schoolsView.bindTo(viewModel.getSchoolsViewModel(), RxSearchView.queryTextChanges(searchView));

        viewModel.isSchoolUpdated()
          .compose(bindToLifecycle())
          .doOnNext(changed -> {
              getListener().onSchoolSelected(changed);
          })
          .subscribe((Observer) viewModel.getAlertPresenter());
    }

    /**
     * The search field gets the keyboard when the screen attaches.
     */
    @Override public View showKeyboardOnAttachForView() {
        return searchView;
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_select_school;
    }
}
