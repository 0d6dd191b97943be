/*
 * Turns a stream of departments to display and a stream of selected departments into list row
 * items, and turns clicked row positions back into departments. combineLatest pairs the latest of
 * both lists and marks each department as selected or not. It writes the rows into a
 * ListDataSource that an adapter reads before any subscriber is told the data changed. The derived
 * streams are shared with replay(1).refCount, so all subscribers use one upstream subscription
 * while any is active.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.HasId;
import com.calnorix.infrastructure.ListDataSource;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.utilities.HasIds;
import com.calnorix.utilities.Lists;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;
import com.ralleria.ratemyprofessors.domain.models.Department;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class DepartmentSelectionViewModel {
    /**
     * Rows keep the order of departments, which MAP_INDEX_TO_DEPARTMENT relies on, and profCount
     * is always 0 here. Example: departments [A, B] with selected [B] give row A not selected and
     * row B selected.
     */
    private static final Func2<List<Department>, List<Department>, List<RowItem>> MAP_DEPARTMENTS_TO_ROW_ITEMS = (departments, selectedDepartments) -> {
        int size = departments.size();
        List<DepartmentSelectionViewModel.RowItem> rowItems = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Department department = departments.get(i);
            boolean contains = HasIds.contains(selectedDepartments, department);
            rowItems.add(new DepartmentSelectionViewModel.RowItem(department.getId(), department.getName(),
                    0, contains));
        }
        return rowItems;
    };
    /**
     * The clicked position indexes the latest displayed list; a position past its end makes
     * List.get throw IndexOutOfBoundsException.
     */
    private static final Func2<Integer, List<Department>, Department> MAP_INDEX_TO_DEPARTMENT = (integer, departments) -> departments.get(integer);
    private final PublishRelay<Department> departmentRowClicksRelay = PublishRelay.create();
    private final Observable<List<RowItem>> displayItems;
    private final ListDataSource<RowItem> displayItemsDataSource = ListDataSource.create();
    private final Observable<List<Department>> displayDepartments;
    private final ToggleSaveDepartment toggleSaveDepartment;
    private final Observable<Boolean> isNoResults;

    public DepartmentSelectionViewModel(Observable<List<Department>> userDepartments,
                                        Observable<List<Department>> selectedDepartments,
                                        ToggleSaveDepartment toggleSaveDepartment) {
        // Raw-typed reference to Lists.haveSameItems, used as the comparer for
        // distinctUntilChanged on both inputs.
        Func2<List, List, Boolean> haveSameItems = Lists::haveSameItems;
        // Only emit when the underlying list changed.
        displayDepartments = userDepartments
                .distinctUntilChanged(haveSameItems)
                .replay(1)
                .refCount();
        // Emits only after both inputs have emitted at least once. doOnNext fills the data source
        // first, so when a subscriber hears of a change the adapter can already read the new rows.
        displayItems = Observable
                .combineLatest(displayDepartments, selectedDepartments.distinctUntilChanged(haveSameItems),
                        MAP_DEPARTMENTS_TO_ROW_ITEMS)
                .doOnNext(displayItemsDataSource)
                .replay(1)
                .refCount();
        this.toggleSaveDepartment = toggleSaveDepartment;
        // Example: an empty list of departments to display gives true.
        isNoResults = displayItems.map(l -> l.size() == 0);
    }

    /**
     * A PublishRelay keeps no history, so a subscriber does not see departments clicked before it
     * subscribed.
     */
    public Observable<Department> getDepartmentRowClicks() {
        return departmentRowClicksRelay;
    }

    public DataSource<RowItem> getDataSource() {
        return displayItemsDataSource;
    }

    /**
     * Carries no data; receivers read the rows from getDataSource.
     */
    public Observable<Void> getDataSetChangedObservable() {
        return displayItems.map(RxMappers.toVoid());
    }

    /**
     * withLatestFrom drops clicks that arrive before displayDepartments has emitted, and each
     * mapped department is also pushed to departmentRowClicksRelay.
     */
    public Observable.Transformer<Integer, Department> getRowClicksTransformer() {
        return observable -> observable
                .withLatestFrom(displayDepartments, MAP_INDEX_TO_DEPARTMENT)
                .doOnNext(departmentRowClicksRelay);
    }

    /**
     * Each department is passed to toggleSaveDepartment, and the observables it returns are merged
     * into the result.
     */
    public Observable.Transformer<Integer, Void> getToggledTransformer() {
        return observable -> observable
                .withLatestFrom(displayDepartments, MAP_INDEX_TO_DEPARTMENT)
                .flatMap(toggleSaveDepartment);
    }

    public Observable<Boolean> isNoResults() {
        return isNoResults;
    }

    /**
     * Immutable row value; id and name must be non-null because equals and hashCode call methods
     * on them.
     */
    public static class RowItem implements HasId {
        private final String id;
        private final String name;
        private final int profCount;
        private final boolean isSelected;

        public RowItem(String id, String name, int profCount, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.profCount = profCount;
            this.isSelected = isSelected;
        }

        @Override
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProfCount() {
            return profCount;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RowItem rowItem = (RowItem) o;

            if (getProfCount() != rowItem.getProfCount()) return false;
            if (isSelected() != rowItem.isSelected()) return false;
            if (!getId().equals(rowItem.getId())) return false;
            return getName().equals(rowItem.getName());
        }

        @Override
        public int hashCode() {
            int result = getId().hashCode();
            result = 31 * result + getName().hashCode();
            result = 31 * result + getProfCount();
            result = 31 * result + (isSelected() ? 1 : 0);
            return result;
        }
    }
}
