/*
 * Supplies an Observable of string lists from ActivityModule.recentSearchesObservable, which takes
 * no arguments, so the get(), provideInstance and proxy chain only adds a null check.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import rx.Observable;

public final class ActivityModule_RecentSearchesObservableFactory
    implements Factory<Observable<List<String>>> {
  private final ActivityModule module;

  public ActivityModule_RecentSearchesObservableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Observable<List<String>> get() {
    return provideInstance(module);
  }

  public static Observable<List<String>> provideInstance(ActivityModule module) {
    // No dependencies are read; each call goes straight to the module.
    return proxyRecentSearchesObservable(module);
  }

  public static ActivityModule_RecentSearchesObservableFactory create(ActivityModule module) {
    return new ActivityModule_RecentSearchesObservableFactory(module);
  }

  public static Observable<List<String>> proxyRecentSearchesObservable(ActivityModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.recentSearchesObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
