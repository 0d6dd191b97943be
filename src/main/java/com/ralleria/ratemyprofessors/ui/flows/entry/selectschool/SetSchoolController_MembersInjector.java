/*
 * Dagger members injector that sets SetSchoolController's viewModel field. Each injectMembers call
 * asks the provider for a view model and assigns it through the static helper.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectschool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetSchoolController_MembersInjector implements MembersInjector<SetSchoolController> {
    private final Provider<SetSchoolViewModel> viewModelProvider;

    public SetSchoolController_MembersInjector(Provider<SetSchoolViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SetSchoolController> create(Provider<SetSchoolViewModel> viewModelProvider) {
        return new SetSchoolController_MembersInjector(viewModelProvider);
    }

    @Override public void injectMembers(SetSchoolController instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Static so it can also be called directly; writes the controller's package-visible field.
     */
    public static void injectViewModel(SetSchoolController instance, SetSchoolViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
