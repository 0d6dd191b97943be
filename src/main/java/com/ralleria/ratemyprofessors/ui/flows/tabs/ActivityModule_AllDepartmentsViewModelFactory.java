/*
 * Builds the @AllDepartments DepartmentSelectionViewModel for Dagger by resolving three providers
 * and calling ActivityModule.allDepartmentsViewModel. Control runs from get to provideInstance,
 * which calls get on every provider, and then to proxyAllDepartmentsViewModel, which forwards to
 * the module and rejects a null result. The module method is unscoped and nothing is cached here,
 * so each get yields a new view model.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_AllDepartmentsViewModelFactory implements Factory<DepartmentSelectionViewModel> {
  private final ActivityModule module;

  private final Provider<Observable<List<Department>>> allDepartmentsProvider;

  /**
   * Supplies the module's userDepartmentsObservable argument, which becomes the second stream
   * given to the view model.
   */
  private final Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider;

  private final Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider;

  public ActivityModule_AllDepartmentsViewModelFactory(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    this.module = module;
    this.allDepartmentsProvider = allDepartmentsProvider;
    this.fetchAndWatchUserDepartmentsProvider = fetchAndWatchUserDepartmentsProvider;
    this.toggleSaveDepartmentProvider = toggleSaveDepartmentProvider;
  }

  @Override
  public DepartmentSelectionViewModel get() {
    return provideInstance(module, allDepartmentsProvider, fetchAndWatchUserDepartmentsProvider, toggleSaveDepartmentProvider);
  }

  public static DepartmentSelectionViewModel provideInstance(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    // The providers are resolved on every call, in the order the module method takes its
    // arguments: all departments, then user departments, then the toggle.
    return proxyAllDepartmentsViewModel(module, allDepartmentsProvider.get(), fetchAndWatchUserDepartmentsProvider.get(), toggleSaveDepartmentProvider.get());
  }

  public static ActivityModule_AllDepartmentsViewModelFactory create(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    return new ActivityModule_AllDepartmentsViewModelFactory(module, allDepartmentsProvider, fetchAndWatchUserDepartmentsProvider, toggleSaveDepartmentProvider);
  }

  /**
   * Being static, it lets a caller that already holds resolved values build the model without
   * providers. A null from the module raises NullPointerException with the message shown.
   */
  public static DepartmentSelectionViewModel proxyAllDepartmentsViewModel(ActivityModule instance, Observable<List<Department>> allDepartmentsObservable, Observable<List<Department>> userDepartmentsObservable, ToggleSaveDepartment toggleSaveDepartment) {
    return Preconditions.checkNotNull(
        instance.allDepartmentsViewModel(allDepartmentsObservable, userDepartmentsObservable, toggleSaveDepartment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
