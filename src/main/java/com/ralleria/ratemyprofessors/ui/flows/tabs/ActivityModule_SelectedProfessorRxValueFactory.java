/*
 * Lets Dagger obtain the selected-professor RxMutableValue from
 * ActivityModule.selectedProfessorRxValue, which takes no inputs; each get() calls the module
 * method again, since nothing in this factory keeps the result.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_SelectedProfessorRxValueFactory
    implements Factory<RxMutableValue<Professor>> {
  private final ActivityModule module;

  public ActivityModule_SelectedProfessorRxValueFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxMutableValue<Professor> get() {
    return provideInstance(module);
  }

  public static RxMutableValue<Professor> provideInstance(ActivityModule module) {
    return proxySelectedProfessorRxValue(module);
  }

  public static ActivityModule_SelectedProfessorRxValueFactory create(ActivityModule module) {
    return new ActivityModule_SelectedProfessorRxValueFactory(module);
  }

  public static RxMutableValue<Professor> proxySelectedProfessorRxValue(ActivityModule instance) {
    // A null from the module becomes a NullPointerException carrying the fixed message instead of
    // a null binding.
    return Preconditions.checkNotNull(
        instance.selectedProfessorRxValue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
