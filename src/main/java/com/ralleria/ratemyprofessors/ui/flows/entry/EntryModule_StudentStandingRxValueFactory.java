/*
 * Supplies the RxValue holding the student's standing, obtained from
 * EntryModule.studentStandingRxValue with the presenter resolved from the provider. get()
 * delegates to provideInstance, which resolves the presenter and hands it to the proxy method,
 * where a null from the module is refused with an error. No result is stored, so every get()
 * repeats the provider lookup and the module call.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.rx.RxValue;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_StudentStandingRxValueFactory
    implements Factory<RxValue<StudentStanding>> {
  private final EntryModule module;

  private final Provider<EntryPresenter> entryPresenterProvider;

  public EntryModule_StudentStandingRxValueFactory(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    this.module = module;
    this.entryPresenterProvider = entryPresenterProvider;
  }

  @Override
  public RxValue<StudentStanding> get() {
    return provideInstance(module, entryPresenterProvider);
  }

  public static RxValue<StudentStanding> provideInstance(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return proxyStudentStandingRxValue(module, entryPresenterProvider.get());
  }

  public static EntryModule_StudentStandingRxValueFactory create(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return new EntryModule_StudentStandingRxValueFactory(module, entryPresenterProvider);
  }

  /**
   * The module receives the presenter directly here, so a caller that already holds one can skip
   * the provider.
   */
  public static RxValue<StudentStanding> proxyStudentStandingRxValue(
      EntryModule instance, EntryPresenter entryPresenter) {
    return Preconditions.checkNotNull(
        instance.studentStandingRxValue(entryPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
