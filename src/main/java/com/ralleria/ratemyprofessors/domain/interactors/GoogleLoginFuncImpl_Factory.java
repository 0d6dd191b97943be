/*
 * Dagger factory for GoogleLoginFuncImpl with a single login-manager provider.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.google.GoogleLoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLoginFuncImpl_Factory implements Factory<GoogleLoginFuncImpl> {
  private final Provider<GoogleLoginManager> loginManagerProvider;

  public GoogleLoginFuncImpl_Factory(Provider<GoogleLoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public GoogleLoginFuncImpl get() {
    return provideInstance(loginManagerProvider);
  }

  /**
   * Resolves the provider on every call and returns a new instance; no instance is cached here.
   */
  public static GoogleLoginFuncImpl provideInstance(
      Provider<GoogleLoginManager> loginManagerProvider) {
    return new GoogleLoginFuncImpl(loginManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static GoogleLoginFuncImpl_Factory create(
      Provider<GoogleLoginManager> loginManagerProvider) {
    return new GoogleLoginFuncImpl_Factory(loginManagerProvider);
  }

  /**
   * Constructs directly from an already resolved login manager.
   */
  public static GoogleLoginFuncImpl newGoogleLoginFuncImpl(GoogleLoginManager loginManager) {
    return new GoogleLoginFuncImpl(loginManager);
  }
}
