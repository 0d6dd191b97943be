/*
 * Sets the web-view helper on an AboutController by assigning its package-private field directly.
 * create and the constructor only store the provider, and a value is taken from it on each
 * injectMembers call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutController_MembersInjector implements
    MembersInjector<AboutController> {

  private final Provider<DisplayWebViewController>
      displayWebViewControllerProvider;

  public AboutController_MembersInjector(
      Provider<DisplayWebViewController> displayWebViewControllerProvider) {
    this.displayWebViewControllerProvider = displayWebViewControllerProvider;
  }

  public static MembersInjector<AboutController> create(
      Provider<DisplayWebViewController> displayWebViewControllerProvider) {
    return new AboutController_MembersInjector(displayWebViewControllerProvider);
  }

  @Override
  public void injectMembers(AboutController instance) {
    // get() is called once per injected instance; whether it returns a shared helper depends on
    // the provider.
    injectDisplayWebViewController(instance, displayWebViewControllerProvider.get());
  }

  public static void injectDisplayWebViewController(
      AboutController instance,
      DisplayWebViewController displayWebViewController) {
    instance.displayWebViewController = displayWebViewController;
  }
}
