/*
 * Declares what the department selection presenter needs from its screen. That covers the streams
 * of item clicks and search text, list refresh calls, the title and Next button state, and
 * receiving the list source and selection source.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import com.calnorix.infrastructure.DataSource;
import com.ralleria.ratemyprofessors.domain.models.Department;

import java.util.List;

import rx.Observable;

public interface SelectDepartmentView {
    Observable<Integer> itemClicks();

    void notifyDataSetChanged();

    void notifyItemChanged(int i);

    void setSchoolName(String schoolName);

    boolean isNextEnabled();

    void setNextEnabled(boolean b);

    void bindDataSources(DataSource<Department> departmentDataSource, DataSource<Boolean> selectedItemDataSource);

    void setDepartmentsObservable(Observable<List<Department>> departmentsObservable);

    Observable<CharSequence> searchTextChanges();
}
