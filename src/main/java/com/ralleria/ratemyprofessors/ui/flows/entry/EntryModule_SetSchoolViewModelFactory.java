/*
 * Supplies the set-school view model by asking EntryModule.setSchoolViewModel for it, passing the
 * EntryPresenter taken from the provider. The instance get() and the static provideInstance share
 * one path: resolve the presenter, call the module, then reject a null result. Nothing is cached
 * here, so each get() calls the provider and the module anew.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_SetSchoolViewModelFactory implements Factory<SetSchoolViewModel> {
  private final EntryModule module;

  private final Provider<EntryPresenter> presenterProvider;

  public EntryModule_SetSchoolViewModelFactory(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SetSchoolViewModel get() {
    return provideInstance(module, presenterProvider);
  }

  public static SetSchoolViewModel provideInstance(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    return proxySetSchoolViewModel(module, presenterProvider.get());
  }

  public static EntryModule_SetSchoolViewModelFactory create(
      EntryModule module, Provider<EntryPresenter> presenterProvider) {
    return new EntryModule_SetSchoolViewModelFactory(module, presenterProvider);
  }

  /**
   * Throws with the given message if the module returns null instead of a view model.
   */
  public static SetSchoolViewModel proxySetSchoolViewModel(
      EntryModule instance, EntryPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.setSchoolViewModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
