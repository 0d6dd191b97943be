/*
 * Dagger members injector for WelcomeController that uses method injection: it calls bindPresenter
 * instead of assigning a field. Each injectMembers call pulls a listener from the provider, so
 * injecting twice builds a second presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeController_MembersInjector implements MembersInjector<WelcomeController> {
    private final Provider<WelcomePresenter.CompletionListener> completionListenerProvider;

    public WelcomeController_MembersInjector(Provider<WelcomePresenter.CompletionListener> completionListenerProvider) {
        this.completionListenerProvider = completionListenerProvider;
    }

    public static MembersInjector<WelcomeController> create(Provider<WelcomePresenter.CompletionListener> completionListenerProvider) {
        return new WelcomeController_MembersInjector(completionListenerProvider);
    }

    @Override
    public void injectMembers(WelcomeController instance) {
        injectBindPresenter(instance, completionListenerProvider.get());
    }

    public static void injectBindPresenter(WelcomeController instance,
                                           WelcomePresenter.CompletionListener completionListener) {
        instance.bindPresenter(completionListener);
    }
}
