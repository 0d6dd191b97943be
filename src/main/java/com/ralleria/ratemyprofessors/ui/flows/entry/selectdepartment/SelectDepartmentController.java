/*
 * Drives the department selection screen. It builds its presenter through an injected method,
 * wires the list, search box and buttons once the views are bound, and answers the presenter
 * through the SelectDepartmentView methods. The presenter's constructor calls bindDataSources,
 * which creates the adapter, so itemClicks and both notify methods depend on that call having run
 * first. Button clicks and the no-results flag arrive as streams tied to the controller's
 * lifecycle, and the flag switches between the list and the empty view.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.recyclerview.RecyclerViews;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.DepartmentsInteractor;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SelectDepartmentController extends BaseEntryController<SelectDepartmentPresenter>
        implements SelectDepartmentView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.noResultsView) View noResultsView;
    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.selectedDepartmentsView) SelectedDepartmentsView selectedDepartmentsView;
    /**
     * Created in bindDataSources; it stays null until the presenter hands over its data sources.
     */
    private DepartmentsAdapter adapter;

    public SelectDepartmentController() {
    }

    /**
     * Called during inject through the members injector. The new presenter's constructor calls
     * back into this controller, including bindDataSources, which uses recyclerView, so the bound
     * views must already exist when injection runs.
     */
    @Inject void bindPresenter(SelectDepartmentPresenter.CompletionListener completionListener,
                               RxValue<School> schoolRxValue,
                               DepartmentsInteractor departmentsInteractor,
                               AlertPresenter alertPresenter,
                               Hud loadingHud) {
        setPresenter(new SelectDepartmentPresenter(this,
                completionListener, schoolRxValue, departmentsInteractor, alertPresenter, loadingHud));
    }

    public static SelectDepartmentController create() {
        return new SelectDepartmentController();
    }

    @Override
    public void inject() {
        // Runs member injection for this controller, which ends in a call to bindPresenter.
        Deps.with(this, EntryComp.class).inject(this);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();


        final Context context = getActivity();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViews.hideKeyboardOnScroll(recyclerView);

        nextButton.setVisibility(View.VISIBLE);

        searchView.setQueryHint(context.getText(R.string.search));


        // The two Views.gone calls always get opposite flags, so the list and the no-results view
        // swap state together whenever the filtered list becomes empty or non-empty.
        getPresenter().displayNoResults()
                .doOnNext(display -> {
                    Views.gone(recyclerView, display);
                    Views.gone(noResultsView, !display);
                })
                .compose(bindToLifecycle())
                .subscribe();


        // bindToLifecycle comes before doOnNext, so clicks that arrive after the lifecycle ends
        // never reach the handlers; errors go to RxLogs.errors.
        RxView.throttledClicks(backButton)
                .compose(bindToLifecycle())
                .doOnNext(o -> onBackClick())
                .subscribe(RxLogs.errors(this));

        RxView.throttledClicks(nextButton)
                .compose(bindToLifecycle())
                .doOnNext(o -> onNextClick())
                .subscribe(RxLogs.errors(this));
    }

    @Override
    public View showKeyboardOnAttachForView() {
        return searchView;
    }

    void onBackClick() {
        Timber.d("onBackClick");
        getPresenter().navigateBack();
    }

    void onNextClick() {
        Timber.d("onNextClick");
        getPresenter().navigateToNext();
    }

    @Override
    public Observable<Integer> itemClicks() {
        // Reads the adapter made in bindDataSources; calling this before that method has run
        // throws NullPointerException.
        return adapter.itemClicks();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int i) {
        adapter.notifyItemChanged(i);
    }

    @Override
    public void setSchoolName(String schoolName) {
        // Fills the school name into the title template string.
        pageTitleTextView.setText(getString(R.string.select_departments_title_template, schoolName));
    }

    @Override
    public boolean isNextEnabled() {
        return nextButton.isEnabled();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        Views.lookEnabled(nextButton, enabled);
    }

    @Override
    public void bindDataSources(DataSource<Department> departmentDataSource,
                                DataSource<Boolean> selectedItemsDataSource) {
        // Each call makes a new adapter with its own click subject, so subscribers to an earlier
        // itemClicks stream keep listening to the old adapter.
        adapter = new DepartmentsAdapter(departmentDataSource, selectedItemsDataSource);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setDepartmentsObservable(Observable<List<Department>> observable) {
        // Passes the presenter's stream of selected departments straight to
        // selectedDepartmentsView.
        selectedDepartmentsView.bindTo(observable);
    }

    @Override
    public Observable<CharSequence> searchTextChanges() {
        // RxBinding emits the current query as soon as the stream is subscribed and then emits
        // again on every edit, so the presenter's filter runs once at the start with the existing
        // text.
        return RxSearchView.queryTextChanges(searchView);
    }

    @Override
    public int getEntryContentLayoutRes() {
        return R.layout.layout_entry_search_list;
    }
}
