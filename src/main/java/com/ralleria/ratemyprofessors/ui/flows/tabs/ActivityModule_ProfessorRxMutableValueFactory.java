/*
 * Supplies an RxMutableValue of Professor straight from ActivityModule.professorRxMutableValue,
 * which takes no dependencies, so get(), provideInstance and the proxy method just chain down to
 * that call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProfessorRxMutableValueFactory
    implements Factory<RxMutableValue<Professor>> {
  private final ActivityModule module;

  public ActivityModule_ProfessorRxMutableValueFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxMutableValue<Professor> get() {
    return provideInstance(module);
  }

  public static RxMutableValue<Professor> provideInstance(ActivityModule module) {
    // No providers are involved; each call asks the module directly.
    return proxyProfessorRxMutableValue(module);
  }

  public static ActivityModule_ProfessorRxMutableValueFactory create(ActivityModule module) {
    return new ActivityModule_ProfessorRxMutableValueFactory(module);
  }

  public static RxMutableValue<Professor> proxyProfessorRxMutableValue(ActivityModule instance) {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.professorRxMutableValue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
