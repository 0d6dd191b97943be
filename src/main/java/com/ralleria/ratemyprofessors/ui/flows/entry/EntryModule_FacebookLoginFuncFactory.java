/*
 * Provides the FacebookLoginFunc binding by resolving a FacebookLoginFuncImpl and passing it to
 * EntryModule.facebookLoginFunc, which decides how that implementation is exposed under the
 * interface type.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.FacebookLoginFuncImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_FacebookLoginFuncFactory
    implements Factory<FacebookLoginFunc> {
  private final EntryModule module;

  /**
   * Supplies the implementation; it is asked once on every get, not at construction.
   */
  private final Provider<FacebookLoginFuncImpl> fbLoginProvider;

  public EntryModule_FacebookLoginFuncFactory(
      EntryModule module, Provider<FacebookLoginFuncImpl> fbLoginProvider) {
    this.module = module;
    this.fbLoginProvider = fbLoginProvider;
  }

  @Override
  public FacebookLoginFunc get() {
    return provideInstance(module, fbLoginProvider);
  }

  public static FacebookLoginFunc provideInstance(
      EntryModule module, Provider<FacebookLoginFuncImpl> fbLoginProvider) {
    // The implementation is fetched before the module call, so if the provider fails, the module
    // method never runs.
    return proxyFacebookLoginFunc(module, fbLoginProvider.get());
  }

  public static EntryModule_FacebookLoginFuncFactory create(
          EntryModule module, Provider<FacebookLoginFuncImpl> fbLoginProvider) {
    return new EntryModule_FacebookLoginFuncFactory(module, fbLoginProvider);
  }

  public static FacebookLoginFunc proxyFacebookLoginFunc(
      EntryModule instance, FacebookLoginFuncImpl fb) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.facebookLoginFunc(fb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
