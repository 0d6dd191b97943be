/*
 * Provides the GoogleLoginFunc binding: a GoogleLoginFuncImpl is resolved and passed to
 * EntryModule.googleLoginFunc, which decides how the implementation is exposed as the interface.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginFuncImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryModule_GoogleLoginFuncFactory implements Factory<GoogleLoginFunc> {
  private final EntryModule module;

  /**
   * Read only inside get through provideInstance, so the implementation is obtained on each call
   * rather than up front.
   */
  private final Provider<GoogleLoginFuncImpl> googleLoginProvider;

  public EntryModule_GoogleLoginFuncFactory(
      EntryModule module, Provider<GoogleLoginFuncImpl> googleLoginProvider) {
    this.module = module;
    this.googleLoginProvider = googleLoginProvider;
  }

  @Override
  public GoogleLoginFunc get() {
    return provideInstance(module, googleLoginProvider);
  }

  public static GoogleLoginFunc provideInstance(
      EntryModule module, Provider<GoogleLoginFuncImpl> googleLoginProvider) {
    return proxyGoogleLoginFunc(module, googleLoginProvider.get());
  }

  public static EntryModule_GoogleLoginFuncFactory create(
      EntryModule module, Provider<GoogleLoginFuncImpl> googleLoginProvider) {
    return new EntryModule_GoogleLoginFuncFactory(module, googleLoginProvider);
  }

  /**
   * Static route for code that already holds an implementation; a null result throws a
   * NullPointerException with the message below.
   */
  public static GoogleLoginFunc proxyGoogleLoginFunc(
      EntryModule instance, GoogleLoginFuncImpl gl) {
    return Preconditions.checkNotNull(
        instance.googleLoginFunc(gl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
