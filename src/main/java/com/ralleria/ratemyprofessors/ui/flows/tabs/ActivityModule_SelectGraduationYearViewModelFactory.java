/*
 * Supplies a SelectGraduationYearViewModel by reading an Observable of String and an
 * UpdateGraduationYear from providers and passing both to
 * ActivityModule.selectGraduationYearViewModel. get() runs provideInstance, which reads each
 * provider once and calls proxySelectGraduationYearViewModel, where a null view model is rejected.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityModule_SelectGraduationYearViewModelFactory
    implements Factory<SelectGraduationYearViewModel> {
  private final ActivityModule module;
  /**
   * Provides the string Observable passed to the module as its first argument.
   */
  private final Provider<Observable<String>> gradYearObservableProvider;

  /**
   * Provides the UpdateGraduationYear interactor passed as the second argument.
   */
  private final Provider<UpdateGraduationYear> updateGradYearProvider;

  public ActivityModule_SelectGraduationYearViewModelFactory(
      ActivityModule module,
      Provider<Observable<String>> gradYearObservableProvider,
      Provider<UpdateGraduationYear> updateGradYearProvider) {
    this.module = module;
    this.gradYearObservableProvider = gradYearObservableProvider;
    this.updateGradYearProvider = updateGradYearProvider;
  }

  @Override
  public SelectGraduationYearViewModel get() {
    return provideInstance(module, gradYearObservableProvider, updateGradYearProvider);
  }

  public static SelectGraduationYearViewModel provideInstance(
      ActivityModule module,
      Provider<Observable<String>> gradYearObservableProvider,
      Provider<UpdateGraduationYear> updateGradYearProvider) {
    // Java evaluates arguments left to right, so the Observable provider is read before the
    // interactor provider. Both are read again on every call.
    return proxySelectGraduationYearViewModel(
        module, gradYearObservableProvider.get(), updateGradYearProvider.get());
  }

  public static ActivityModule_SelectGraduationYearViewModelFactory create(
      ActivityModule module,
      Provider<Observable<String>> gradYearObservableProvider,
      Provider<UpdateGraduationYear> updateGradYearProvider) {
    // Stores the providers only; nothing is read until get().
    return new ActivityModule_SelectGraduationYearViewModelFactory(
        module, gradYearObservableProvider, updateGradYearProvider);
  }

  public static SelectGraduationYearViewModel proxySelectGraduationYearViewModel(
      ActivityModule instance,
      Observable<String> gradYearObservable,
      UpdateGraduationYear updateGradYear) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.selectGraduationYearViewModel(gradYearObservable, updateGradYear),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
