/*
 * Supplies the action that opens a professor's details page. It takes the generic
 * controller-pushing action from its provider and passes it to displayProfessor.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action2;

public final class TabsModule_DisplayProfessorFactory implements Factory<Action2<Controller, Professor>> {
  private final TabsModule module;

  /**
   * This provider supplies the two-controller push action, which the professor action calls with a
   * freshly created details controller.
   */
  private final Provider<Action2<Controller, Controller>> displayControllerProvider;

  public TabsModule_DisplayProfessorFactory(TabsModule module,
      Provider<Action2<Controller, Controller>> displayControllerProvider) {
    this.module = module;
    this.displayControllerProvider = displayControllerProvider;
  }

  @Override
  public Action2<Controller, Professor> get() {
    return provideInstance(module, displayControllerProvider);
  }

  public static Action2<Controller, Professor> provideInstance(TabsModule module,
      Provider<Action2<Controller, Controller>> displayControllerProvider) {
    // Example: the built action, called with (tab, prof), calls the push action with (tab,
    // ProfessorDetailsController.create(prof)). That expands the app bar and pushes on tab's
    // router.
    return proxyDisplayProfessor(module, displayControllerProvider.get());
  }

  public static TabsModule_DisplayProfessorFactory create(TabsModule module,
      Provider<Action2<Controller, Controller>> displayControllerProvider) {
    return new TabsModule_DisplayProfessorFactory(module, displayControllerProvider);
  }

  public static Action2<Controller, Professor> proxyDisplayProfessor(TabsModule instance,
      Action2<Controller, Controller> action) {
    // The module returns a new lambda, so this check only guards against null.
    return Preconditions.checkNotNull(instance.displayProfessor(action), "Cannot return null from a non-@Nullable @Provides method");
  }
}
