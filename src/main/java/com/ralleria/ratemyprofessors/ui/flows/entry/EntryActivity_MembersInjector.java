/*
 * Fills EntryActivity's three injected fields from providers. injectMembers asks each provider for
 * a value at call time and assigns it through the static helpers. The order is presenter, then
 * Facebook manager, then Google manager. The helpers write the package-private fields directly, so
 * this class must share EntryActivity's package.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.facebook.FacebookLoginManager;
import com.calnorix.google.GoogleLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<EntryPresenter> entryPresenterProvider;
  private final Provider<FacebookLoginManager> fbLoginManagerProvider;
  private final Provider<GoogleLoginManager> googleLoginManagerProvider;

  public EntryActivity_MembersInjector(Provider<EntryPresenter> entryPresenterProvider, Provider<FacebookLoginManager> fbLoginManagerProvider, Provider<GoogleLoginManager> googleLoginManagerProvider) {  
    this.entryPresenterProvider = entryPresenterProvider;
    this.fbLoginManagerProvider = fbLoginManagerProvider;
    this.googleLoginManagerProvider = googleLoginManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<EntryActivity> create(Provider<EntryPresenter> entryPresenterProvider, Provider<FacebookLoginManager> fbLoginManagerProvider, Provider<GoogleLoginManager> googleLoginManagerProvider) {  
      return new EntryActivity_MembersInjector(entryPresenterProvider, fbLoginManagerProvider, googleLoginManagerProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {  
    // Each get() runs at injection time, so an activity-scoped provider hands back the instance
    // already held by its component.
    injectEntryPresenter(instance, entryPresenterProvider.get());
    injectFbLoginManager(instance, fbLoginManagerProvider.get());
    injectGoogleLoginManager(instance, googleLoginManagerProvider.get());
  }

  /**
   * The static setters let a caller assign one field without running the full injector.
   */
  public static void injectEntryPresenter(EntryActivity instance, EntryPresenter entryPresenter) {  
    instance.entryPresenter = entryPresenter;
  }

  public static void injectFbLoginManager(EntryActivity instance, FacebookLoginManager fbLoginManager) {  
    instance.fbLoginManager = fbLoginManager;
  }

  public static void injectGoogleLoginManager(EntryActivity instance, GoogleLoginManager googleLoginManager) {  
    instance.googleLoginManager = googleLoginManager;
  }
}
