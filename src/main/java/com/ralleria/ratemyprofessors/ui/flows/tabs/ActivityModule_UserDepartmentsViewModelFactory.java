/*
 * Builds the DepartmentSelectionViewModel for the user's departments through
 * ActivityModule.userDepartmentsViewModel. get() resolves both providers, the department-list
 * Observable first and the ToggleSaveDepartment interactor second. It then passes the two values
 * to the module via proxyUserDepartmentsViewModel, which rejects a null result. The module and
 * both providers are fixed at construction, so every view model this factory makes draws from the
 * same providers.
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

public final class ActivityModule_UserDepartmentsViewModelFactory implements Factory<DepartmentSelectionViewModel> {
  private final ActivityModule module;
  /**
   * Yields the Observable<List<Department>> that feeds the view model; it is fetched on every
   * get(), not once at construction.
   */
  private final Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider;
  private final Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider;

  public ActivityModule_UserDepartmentsViewModelFactory(
      ActivityModule module,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    this.module = module;
    this.fetchAndWatchUserDepartmentsProvider = fetchAndWatchUserDepartmentsProvider;
    this.toggleSaveDepartmentProvider = toggleSaveDepartmentProvider;
  }

  @Override
  public DepartmentSelectionViewModel get() {
    return provideInstance(module, fetchAndWatchUserDepartmentsProvider, toggleSaveDepartmentProvider);
  }

  public static DepartmentSelectionViewModel provideInstance(
      ActivityModule module,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    return proxyUserDepartmentsViewModel(module, fetchAndWatchUserDepartmentsProvider.get(), toggleSaveDepartmentProvider.get());
  }

  public static ActivityModule_UserDepartmentsViewModelFactory create(
      ActivityModule module,
      Provider<Observable<List<Department>>> fetchAndWatchUserDepartmentsProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    return new ActivityModule_UserDepartmentsViewModelFactory(module, fetchAndWatchUserDepartmentsProvider, toggleSaveDepartmentProvider);
  }

  /**
   * The Observable and interactor arrive already resolved here, so a caller holding instances can
   * skip the providers; a null return from the module throws NullPointerException.
   */
  public static DepartmentSelectionViewModel proxyUserDepartmentsViewModel(
      ActivityModule instance, Observable<List<Department>> fetchAndWatchUserDepartments, ToggleSaveDepartment toggleSave) {
    return Preconditions.checkNotNull(instance.userDepartmentsViewModel(fetchAndWatchUserDepartments, toggleSave), "Cannot return null from a non-@Nullable @Provides method");
  }
}
