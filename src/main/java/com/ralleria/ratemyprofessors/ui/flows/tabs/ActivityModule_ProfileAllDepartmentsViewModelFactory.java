/*
 * Supplies a ProfileAllDepartmentsViewModel. It passes an Observable list of departments, plus a
 * function that turns such an Observable into a DepartmentSelectionViewModel, to
 * ActivityModule.profileAllDepartmentsViewModel. get() forwards to provideInstance, which reads
 * both providers and calls the proxy method, where a null view model is rejected. The module
 * receives the function itself, not a DepartmentSelectionViewModel, so the module decides when and
 * how often that function is applied.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.pages.ProfileAllDepartmentsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Func1;

public final class ActivityModule_ProfileAllDepartmentsViewModelFactory
    implements Factory<ProfileAllDepartmentsViewModel> {
  private final ActivityModule module;
  /**
   * Provides the departments Observable passed as the module's first argument.
   */
  private final Provider<Observable<List<Department>>> allDepartmentsProvider;

  /**
   * Provides a Func1 that maps a departments Observable to a DepartmentSelectionViewModel. The
   * factory only forwards it and never calls it.
   */
  private final Provider<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>>
      depSelVMFactoryProvider;

  public ActivityModule_ProfileAllDepartmentsViewModelFactory(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>>
          depSelVMFactoryProvider) {
    this.module = module;
    this.allDepartmentsProvider = allDepartmentsProvider;
    this.depSelVMFactoryProvider = depSelVMFactoryProvider;
  }

  @Override
  public ProfileAllDepartmentsViewModel get() {
    return provideInstance(module, allDepartmentsProvider, depSelVMFactoryProvider);
  }

  public static ProfileAllDepartmentsViewModel provideInstance(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>>
          depSelVMFactoryProvider) {
    // Both providers are read once per call: departments first, then the function.
    return proxyProfileAllDepartmentsViewModel(
        module, allDepartmentsProvider.get(), depSelVMFactoryProvider.get());
  }

  public static ActivityModule_ProfileAllDepartmentsViewModelFactory create(
      ActivityModule module,
      Provider<Observable<List<Department>>> allDepartmentsProvider,
      Provider<Func1<Observable<List<Department>>, DepartmentSelectionViewModel>>
          depSelVMFactoryProvider) {
    return new ActivityModule_ProfileAllDepartmentsViewModelFactory(
        module, allDepartmentsProvider, depSelVMFactoryProvider);
  }

  public static ProfileAllDepartmentsViewModel proxyProfileAllDepartmentsViewModel(
      ActivityModule instance,
      Observable<List<Department>> allDepartments,
      Func1<Observable<List<Department>>, DepartmentSelectionViewModel> depSelVMFactory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.profileAllDepartmentsViewModel(allDepartments, depSelVMFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
