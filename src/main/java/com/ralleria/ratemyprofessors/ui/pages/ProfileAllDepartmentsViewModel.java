/*
 * Narrows a department list by a typed query and hands the narrowed stream to a factory that
 * builds a department selection view model.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProfileAllDepartmentsViewModel {
    private final Observable<List<Department>> allDepartments;
    private final Func1<Observable<List<Department>>, DepartmentSelectionViewModel> depSelVMFactory;

    public ProfileAllDepartmentsViewModel(Observable<List<Department>> allDepartments, Func1<Observable<List<Department>>, DepartmentSelectionViewModel> depSelVMFactory) {
        this.allDepartments = allDepartments;
        this.depSelVMFactory = depSelVMFactory;
    }

    public DepartmentSelectionViewModel getDepartmentSelectionViewModel(Observable<CharSequence> queries) {

        // combineLatest emits only after both queries and allDepartments have emitted once, then
        // recomputes on each new value from either. For example, query "Bio" against Biology and
        // Physics keeps only Biology.
        Observable<List<Department>> filteredDepartments = Observable.combineLatest(queries, this.allDepartments,
          (query, allDeps) -> {
              final int count = allDeps.size();
              // Sized to the full list because at most every department can match.
              List<Department> matches = new ArrayList<>(count);

              for (int i = 0; i < count; i++) {
                  Department department = allDeps.get(i);

                  String name = department.getName().toLowerCase();
                  // Both the name and the query are lowered, so matching is a case-insensitive
                  // substring test. The query is lowered again for every department.
                  String q = query.toString().toLowerCase();

                  if (name.contains(q)) {
                      matches.add(department);
                  }
              }

              return matches;
          });

        return this.depSelVMFactory.call(filteredDepartments);
    }
}
