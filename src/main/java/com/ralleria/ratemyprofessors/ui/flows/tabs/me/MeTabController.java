/*
 * Pager for the Me tab with two pages, the profile page first and the About page second, each
 * built through a constructor reference.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.calnorix.conductor.ControllerPagerAdapter;
import com.calnorix.conductor.SimplePagerAdapter;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController;

public class MeTabController extends ViewPagerController {

    public static MeTabController create() {
        return new MeTabController();
    }

    @Override public ControllerPagerAdapter getControllerPagerAdapter() {
        return SimplePagerAdapter.with(this, ProfileController::new, AboutController::new);
    }
}
