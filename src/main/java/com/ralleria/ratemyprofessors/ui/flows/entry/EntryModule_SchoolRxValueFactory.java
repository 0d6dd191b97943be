/*
 * Exposes an RxValue<School> that EntryModule.schoolRxValue derives from the EntryPresenter, so
 * code that injects RxValue<School> does not need EntryPresenter itself.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.rx.RxValue;
import com.ralleria.ratemyprofessors.domain.models.School;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_SchoolRxValueFactory implements Factory<RxValue<School>> {
  private final EntryModule module;

  /**
   * Resolved on each get; the RxValue comes from whatever presenter the provider returns at that
   * moment.
   */
  private final Provider<EntryPresenter> entryPresenterProvider;

  public EntryModule_SchoolRxValueFactory(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    this.module = module;
    this.entryPresenterProvider = entryPresenterProvider;
  }

  @Override
  public RxValue<School> get() {
    return provideInstance(module, entryPresenterProvider);
  }

  public static RxValue<School> provideInstance(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return proxySchoolRxValue(module, entryPresenterProvider.get());
  }

  public static EntryModule_SchoolRxValueFactory create(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return new EntryModule_SchoolRxValueFactory(module, entryPresenterProvider);
  }

  public static RxValue<School> proxySchoolRxValue(
      EntryModule instance, EntryPresenter entryPresenter) {
    // A null RxValue from the module throws a NullPointerException here rather than reaching
    // subscribers.
    return Preconditions.checkNotNull(
        instance.schoolRxValue(entryPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
