/*
 * Produces the one-argument flag-rating action. It resolves the two-argument action from its
 * provider and hands it to displayFlagProfessorRating, which pins the host as the calling
 * controller. This binding can therefore only be built once the two-argument one resolves.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action1;
import rx.functions.Action2;

public final class TabsModule_DisplayFlagProfessorRatingFactory implements Factory<Action1<ProfessorRating>> {
  private final TabsModule module;

  /**
   * This provider supplies the action that takes a caller and a rating; the one-argument result
   * forwards to it.
   */
  private final Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider;

  public TabsModule_DisplayFlagProfessorRatingFactory(TabsModule module,
      Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider) {
    this.module = module;
    this.displayFlagProfessorRatingProvider = displayFlagProfessorRatingProvider;
  }

  @Override
  public Action1<ProfessorRating> get() {
    return provideInstance(module, displayFlagProfessorRatingProvider);
  }

  public static Action1<ProfessorRating> provideInstance(TabsModule module,
      Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider) {
    // Trace: get calls provider.get() to obtain the (controller, rating) action, and the module
    // returns rating -> action.call(host, rating). Invoking that with a rating R opens R's flag
    // page from the host.
    return proxyDisplayFlagProfessorRating(module, displayFlagProfessorRatingProvider.get());
  }

  public static TabsModule_DisplayFlagProfessorRatingFactory create(TabsModule module,
      Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider) {
    return new TabsModule_DisplayFlagProfessorRatingFactory(module, displayFlagProfessorRatingProvider);
  }

  public static Action1<ProfessorRating> proxyDisplayFlagProfessorRating(TabsModule instance,
      Action2<Controller, ProfessorRating> action) {
    // The module returns a lambda, so this check guards only against a null result.
    return Preconditions.checkNotNull(instance.displayFlagProfessorRating(action), "Cannot return null from a non-@Nullable @Provides method");
  }
}
