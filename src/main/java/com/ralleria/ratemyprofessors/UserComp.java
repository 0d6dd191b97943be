/*
 * Dagger subcomponent in the user scope, built from UserModule. It exposes Settings and creates
 * the child components for the entry flow and the tabs activity flow from their modules.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.dagger.scopes.UserScope;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryModule;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityComp;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityModule;

import dagger.Subcomponent;

@UserScope
@Subcomponent(
    modules = {
        UserModule.class
    }
)
public interface UserComp {

  /** Retrieves app settings. */
  Settings getSettings();

  /** Plus the entry module. */
  EntryComp plus(EntryModule entryModule);

  // Creates the child component for the tabs activity flow from its module.
  ActivityComp plus(ActivityModule activityModule);
}
