/*
 * Produces the action that opens a rating's flag page from a given controller. provideInstance
 * fetches a DisplayWebViewController from its provider and passes it to the module, whose lambda
 * captures it, so every call of that action reuses the captured web view controller.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action2;

public final class TabsModule_DisplayFlagProfessorRatingFromControllerFactory implements Factory<Action2<Controller, ProfessorRating>> {
  private final TabsModule module;

  /**
   * This provider supplies the web view displayer, which the module builds over its overlay
   * container.
   */
  private final Provider<DisplayWebViewController> displayWebViewControllerProvider;

  public TabsModule_DisplayFlagProfessorRatingFromControllerFactory(TabsModule module,
      Provider<DisplayWebViewController> displayWebViewControllerProvider) {
    this.module = module;
    this.displayWebViewControllerProvider = displayWebViewControllerProvider;
  }

  @Override
  public Action2<Controller, ProfessorRating> get() {
    return provideInstance(module, displayWebViewControllerProvider);
  }

  public static Action2<Controller, ProfessorRating> provideInstance(TabsModule module,
      Provider<DisplayWebViewController> displayWebViewControllerProvider) {
    // The web view controller is fetched at build time, not per invocation. Later calls of the
    // returned action use the instance obtained here.
    return proxyDisplayFlagProfessorRatingFromController(module, displayWebViewControllerProvider.get());
  }

  public static TabsModule_DisplayFlagProfessorRatingFromControllerFactory create(TabsModule module,
      Provider<DisplayWebViewController> displayWebViewControllerProvider) {
    return new TabsModule_DisplayFlagProfessorRatingFromControllerFactory(module, displayWebViewControllerProvider);
  }

  public static Action2<Controller, ProfessorRating> proxyDisplayFlagProfessorRatingFromController(
      TabsModule instance, DisplayWebViewController controller) {
    // The lambda the module returns is never null, so the check is a guard only.
    return Preconditions.checkNotNull(instance.displayFlagProfessorRatingFromController(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
