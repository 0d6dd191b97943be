/*
 * Dagger subcomponent that lives for one activity and is built from ActivityModule. It injects the
 * tabs activity and two controllers, creates the child tabs component through plus, and inherits
 * the injection methods of RateProfessorViewModel.Injector.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileAllDepartmentsController;
import com.ralleria.ratemyprofessors.ui.pages.RateProfessorViewModel;
import com.ralleria.ratemyprofessors.ui.pages.rate.RateProfessorController;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComp extends RateProfessorViewModel.Injector {

    TabsComp plus(final TabsModule module);

    void inject(final TabsActivity tabsActivity);

    void inject(final ProfileAllDepartmentsController controller);

    void inject(final RateProfessorController controller);

}
