/*
 * Wraps ActivityModule.departmentSelectionViewModelFactory for Dagger, producing a Func1 that
 * turns any department stream into a DepartmentSelectionViewModel. get passes the module and both
 * providers to provideInstance, which resolves the user-departments stream and the toggle
 * interactor. proxyDepartmentSelectionViewModelFactory then calls the module and rejects a null
 * result. The function captures the values resolved at that moment, so every view model it later
 * builds shares that stream and that toggle.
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
import rx.functions.Func1;

public final class ActivityModule_DepartmentSelectionViewModelFactoryFactory implements Factory<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>> {
  private final ActivityModule module;

  /**
   * Supplies the fixed second stream of every model that the returned function creates.
   */
  private final Provider<Observable<List<Department>>> userDepartmentsObservableProvider;

  private final Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider;

  public ActivityModule_DepartmentSelectionViewModelFactoryFactory(
      ActivityModule module,
      Provider<Observable<List<Department>>> userDepartmentsObservableProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    this.module = module;
    this.userDepartmentsObservableProvider = userDepartmentsObservableProvider;
    this.toggleSaveDepartmentProvider = toggleSaveDepartmentProvider;
  }

  @Override
  public Func1<Observable<List<Department>>, DepartmentSelectionViewModel> get() {
    return provideInstance(module, userDepartmentsObservableProvider, toggleSaveDepartmentProvider);
  }

  public static Func1<Observable<List<Department>>, DepartmentSelectionViewModel> provideInstance(
      ActivityModule module,
      Provider<Observable<List<Department>>> userDepartmentsObservableProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    // Each provider is read once per get. The department list stream is not supplied here; it
    // comes from whoever later calls the returned function.
    return proxyDepartmentSelectionViewModelFactory(module, userDepartmentsObservableProvider.get(), toggleSaveDepartmentProvider.get());
  }

  public static ActivityModule_DepartmentSelectionViewModelFactoryFactory create(
      ActivityModule module,
      Provider<Observable<List<Department>>> userDepartmentsObservableProvider,
      Provider<ToggleSaveDepartment> toggleSaveDepartmentProvider) {
    return new ActivityModule_DepartmentSelectionViewModelFactoryFactory(module, userDepartmentsObservableProvider, toggleSaveDepartmentProvider);
  }

  /**
   * A null from the module raises NullPointerException with the shown message, so the returned
   * function is never null.
   */
  public static Func1<Observable<List<Department>>, DepartmentSelectionViewModel> proxyDepartmentSelectionViewModelFactory(ActivityModule instance, Observable<List<Department>> userDepartmentsObservable, ToggleSaveDepartment toggleSaveDepartment) {
    return Preconditions.checkNotNull(
        instance.departmentSelectionViewModelFactory(userDepartmentsObservable, toggleSaveDepartment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
