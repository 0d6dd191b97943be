/*
 * Activity-scoped Dagger subcomponent for the entry flow, built from EntryModule on top of its
 * parent graph. It injects EntryActivity and four of its page controllers. All of them therefore
 * receive the same EntryPresenter and other ActivityScope objects from one component instance.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.ralleria.ratemyprofessors.ui.flows.entry.register.GatekeeperController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment.SelectDepartmentController;
import com.ralleria.ratemyprofessors.ui.flows.entry.selectschool.SetSchoolController;
import com.ralleria.ratemyprofessors.ui.flows.entry.welcome.WelcomeController;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = EntryModule.class)
public interface EntryComp {

  void inject(WelcomeController controller);

  void inject(EntryActivity activity);

  void inject(SetSchoolController controller);

  void inject(GatekeeperController controller);

  void inject(SelectDepartmentController selectDepartmentController);
}
