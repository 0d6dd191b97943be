/*
 * Dagger factory for FacebookLoginFuncImpl. Each get() resolves the login-manager and components
 * providers and constructs a new instance.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.facebook.FacebookLoginManager;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginFuncImpl_Factory implements Factory<FacebookLoginFuncImpl> {
  private final Provider<FacebookLoginManager> fbLoginManagerProvider;

  private final Provider<InteractorComponents> compsProvider;

  public FacebookLoginFuncImpl_Factory(
      Provider<FacebookLoginManager> fbLoginManagerProvider,
      Provider<InteractorComponents> compsProvider) {
    this.fbLoginManagerProvider = fbLoginManagerProvider;
    this.compsProvider = compsProvider;
  }

  @Override
  public FacebookLoginFuncImpl get() {
    return provideInstance(fbLoginManagerProvider, compsProvider);
  }

  /**
   * Both providers are queried on every call and the result is not cached here, so each call
   * yields a separate instance.
   */
  public static FacebookLoginFuncImpl provideInstance(
      Provider<FacebookLoginManager> fbLoginManagerProvider,
      Provider<InteractorComponents> compsProvider) {
    return new FacebookLoginFuncImpl(fbLoginManagerProvider.get(), compsProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until get().
   */
  public static FacebookLoginFuncImpl_Factory create(
      Provider<FacebookLoginManager> fbLoginManagerProvider,
      Provider<InteractorComponents> compsProvider) {
    return new FacebookLoginFuncImpl_Factory(fbLoginManagerProvider, compsProvider);
  }

  /**
   * Builds directly from resolved dependencies without going through providers.
   */
  public static FacebookLoginFuncImpl newFacebookLoginFuncImpl(
      FacebookLoginManager fbLoginManager,
      InteractorComponents comps) {
    return new FacebookLoginFuncImpl(fbLoginManager, comps);
  }
}
