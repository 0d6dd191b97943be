/*
 * Supplies the RxValue holding the list of student tags by calling EntryModule.studentTagsRxValue
 * with the EntryPresenter from the provider. Both get() and the static provideInstance end in
 * proxyStudentTagsRxValue, which throws with a fixed message when the module returns null instead
 * of a value. Each get() resolves the presenter and calls the module again.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.rx.RxValue;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class EntryModule_StudentTagsRxValueFactory implements Factory<RxValue<List<Tag>>> {
  private final EntryModule module;

  private final Provider<EntryPresenter> entryPresenterProvider;

  public EntryModule_StudentTagsRxValueFactory(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    this.module = module;
    this.entryPresenterProvider = entryPresenterProvider;
  }

  @Override
  public RxValue<List<Tag>> get() {
    return provideInstance(module, entryPresenterProvider);
  }

  /**
   * The presenter is looked up from the provider on every call, so the provider's own scoping
   * decides whether the same presenter is reused.
   */
  public static RxValue<List<Tag>> provideInstance(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return proxyStudentTagsRxValue(module, entryPresenterProvider.get());
  }

  public static EntryModule_StudentTagsRxValueFactory create(
      EntryModule module, Provider<EntryPresenter> entryPresenterProvider) {
    return new EntryModule_StudentTagsRxValueFactory(module, entryPresenterProvider);
  }

  public static RxValue<List<Tag>> proxyStudentTagsRxValue(
      EntryModule instance, EntryPresenter entryPresenter) {
    return Preconditions.checkNotNull(
        instance.studentTagsRxValue(entryPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
