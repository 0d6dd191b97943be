/*
 * Supplies the SelectDepartmentPresenter.CompletionListener by resolving an EntryPresenter and
 * passing it to EntryModule.selectDepartmentsCompletionListener. It has the same shape as the
 * register completion listener factory, so both listeners come from the entry presenter through
 * the module.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_SelectDepartmentsCompletionListenerFactory
    implements Factory<SelectDepartmentPresenter.CompletionListener> {
  private final EntryModule module;

  /**
   * Asked once per get; no presenter or listener is stored between calls.
   */
  private final Provider<EntryPresenter> presenterProvider;

  public EntryModule_SelectDepartmentsCompletionListenerFactory(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectDepartmentPresenter.CompletionListener get() {
    return provideInstance(module, presenterProvider);
  }

  public static SelectDepartmentPresenter.CompletionListener provideInstance(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    // The presenter is resolved before the module call, so if building it fails, the module is
    // never called.
    return proxySelectDepartmentsCompletionListener(module, presenterProvider.get());
  }

  public static EntryModule_SelectDepartmentsCompletionListenerFactory create(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    return new EntryModule_SelectDepartmentsCompletionListenerFactory(module, presenterProvider);
  }

  public static SelectDepartmentPresenter.CompletionListener proxySelectDepartmentsCompletionListener(
      EntryModule instance, EntryPresenter presenter) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.selectDepartmentsCompletionListener(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
