/*
 * Holds the department selection logic. It loads the chosen school's departments, filters them by
 * the search text, tracks which departments are selected, and hands the selection to a
 * CompletionListener. The constructor does all the wiring: it gives the view the filtered list
 * source and a selection source built on it, starts the load behind the loading indicator, and
 * subscribes to item clicks, search text and list changes. Each of those subscriptions is tied to
 * the presenter lifecycle. Departments flow from the interactor into DepartmentsDataSource, and
 * its filtered list drives list refreshes and the no-results flag.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxSelectedItemsDataSource;
import com.calnorix.infrastructure.rx.RxValue;
import com.calnorix.infrastructure.rx.RxValueCache;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.domain.interactors.DepartmentsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Implementing Action1 lets the presenter itself be placed in doOnNext for the interactor's
 * results; see call.
 */
public class SelectDepartmentPresenter extends AbstractPresenter<SelectDepartmentView>
        implements Action1<InteractorResult<List<Department>>> {

    public interface CompletionListener {
        void onBackSelected();

        void onDepartmentsSelected(List<Department> selectedItems);
    }

    private final CompletionListener completionListener;
    private final RxSelectedItemsDataSource<Department> selectedItemsDataSource;
    private final AlertPresenter alertPresenter;
    private final Hud loadingHud;

    /**
     * BehaviorRelay replays its latest flag to new subscribers, so the controller gets the current
     * state even if it subscribes after the first list has been published.
     */
    private final BehaviorRelay<Boolean> displayNoResultsRelay = BehaviorRelay.create();
    private final DepartmentsDataSource departmentsDataSource = new DepartmentsDataSource();

    /**
     * One shared error-logging observer, used as the final subscriber of every chain in this
     * class.
     */
    private static final Observer<Object> logErrors = RxLogs.errors("SelectDepartmentPresenter");

    public SelectDepartmentPresenter(SelectDepartmentView view, CompletionListener completionListener,
                                     RxValue<School> schoolRxValue,
                                     DepartmentsInteractor departmentsInteractor,
                                     AlertPresenter alertPresenter,
                                     Hud loadingHud) {
        super(view);
        this.completionListener = completionListener;
        this.selectedItemsDataSource = RxSelectedItemsDataSource.multiSelect(departmentsDataSource);
        this.alertPresenter = alertPresenter;
        this.loadingHud = loadingHud;


        // This must run before view.itemClicks below, because the controller creates the adapter
        // that itemClicks reads inside this call.
        view.bindDataSources(departmentsDataSource, selectedItemsDataSource);

        final School school = schoolRxValue.get();

        // With no school, the constructor logs an IllegalStateException and returns, which skips
        // the title, the load and every subscription below.
        if (school == null) {
            final IllegalStateException e = new IllegalStateException("school is null");
            Timber.e(e, e.getMessage());
            return;
        }

        view.setSchoolName(school.getName());
        // Next starts disabled; the click handler below enables it only while at least one item is
        // selected.
        view.setNextEnabled(false);


        loadingHud.show();
        // Each result first hides the loading indicator, then goes to alertPresenter, then to
        // call, which stores any successful list.
        departmentsInteractor.execute(school)
                .compose(bindToLifecycle())
                .doOnNext(loadingHud.getHideAction())
                .doOnNext(alertPresenter)
                .doOnNext(this)
                .subscribe(logErrors);

        view.itemClicks()
                .compose(bindToLifecycle())
                .doOnNext(selectedItemsDataSource::toggleSelected)
                .doOnNext(i -> {
                    view.notifyItemChanged(i);
                    // For example, selecting one item makes the size 1 and enables Next;
                    // deselecting it again makes the size 0 and disables Next.
                    view.setNextEnabled(selectedItemsDataSource.size() > 0);
                })
                .subscribe(logErrors);

        view.searchTextChanges()
                .compose(bindToLifecycle())
                .doOnNext(departmentsDataSource.getFilterAction())
                .subscribe(logErrors);

        view.setDepartmentsObservable(selectedItemsDataSource.asObservable());

        // Every newly published filtered list redraws the whole view and sets the no-results flag.
        // A query that matches nothing gives size 0, so the flag becomes true.
        departmentsDataSource.asObservable()
                .compose(bindToLifecycle())
                .doOnNext(departments -> view.notifyDataSetChanged())
                .doOnNext(departments -> displayNoResultsRelay.call(
                        departments.size() < 1))
                .subscribe(logErrors);

    }

    public Observable<Boolean> displayNoResults() {
        return displayNoResultsRelay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also hides the loading indicator when destruction comes before the load has returned,
        // then empties the department source.
        loadingHud.hide();
        departmentsDataSource.asAction().call(Collections.emptyList());
    }

    @Override
    public void call(InteractorResult<List<Department>> result) {
        final List<Department> departments = result.getSuccess();
        // Only a non-null success list replaces the data; otherwise the current list is kept, and
        // alertPresenter has already received the result.
        if (departments != null) {
            departmentsDataSource.asAction()
                    .call(departments);
        }
    }

    public void navigateBack() {
        completionListener.onBackSelected();
    }

    public void navigateToNext() {
        Timber.d("navigateToNext");
        final List<Department> selected = selectedItemsDataSource.get();
        // With nothing selected, a warning is shown and the listener is not called.
        if (selected.size() == 0) {
            alertPresenter.showWarning("Please select at least one department");
            return;
        }
        completionListener.onDepartmentsSelected(selected);
    }

    static class DepartmentsDataSource implements DataSource<Department>, Action1<List<Department>>,
            RxMutableValue<List<Department>> {

        /**
         * full holds the last list passed to set; filtered holds what is currently shown and is
         * the only list exposed to readers.
         */
        private List<Department> full = Collections.emptyList();

        /**
         * Starts out holding the same empty list as full, so size() is 0 before any load.
         */
        private RxMutableValue<List<Department>> filtered = RxValueCache.create(full);

        @Override
        public void set(List<Department> list) {
            // A new list is shown whole; the current search text is applied again only when the
            // query next changes.
            full = list;
            filtered.set(list);
        }

        @Override
        public int size() {
            return filtered.get().size();
        }

        @Override
        public Department get(int position) {
            return filtered.get().get(position);
        }

        @Override
        public Department getOrNull(int position) {
            // Returns null for positions at or past the filtered size; with 3 items shown,
            // position 3 gives null.
            return position < size() ? get(position) : null;
        }

        @Override
        public void call(List<Department> departments) {
            set(departments);
        }

        // Case-insensitive name filter over the full list
        private final Action1<CharSequence> filterAction =
                charSequence -> {

                    // For the query "bio" and the names "Biology" and "Chemistry", both sides are
                    // lowercased; "biology" contains "bio", so only Biology is kept. An empty
                    // query keeps every department.
                    final int fullSize = full.size();
                    // Sized to the full list, the most the filtered list can ever hold.
                    final ArrayList<Department> filteredList = new ArrayList<>(fullSize);
                    for (int i = 0; i < fullSize; i++) {
                        final Department department = full.get(i);
                        final String departmentName = department.getName()
                                .toLowerCase();
                        if (departmentName
                                .contains(charSequence.toString()
                                        .toLowerCase())) {
                            filteredList.add(department);
                        }
                    }

                    // Publishing through filtered notifies asObservable subscribers, which in the
                    // presenter refresh the view.
                    filtered.set(filteredList);

                };

        public Action1<CharSequence> getFilterAction() {
            return filterAction;
        }

        @Override
        public List<Department> get() {
            return filtered.get();
        }

        @Override
        public Observable<List<Department>> asObservable() {
            return filtered.asObservable();
        }

        @Override
        public List<Department> asList() {
            return get();
        }

        @Override
        public Action1<List<Department>> asAction() {
            // Returns this, so calling the action goes through call into set and replaces both
            // lists.
            return this;
        }
    }

}
