/*
 * A pager page holding two tabs, saved professors and saved comparisons, each built by its own
 * controller.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.ControllerPagerAdapter;
import com.calnorix.conductor.SimplePagerAdapter;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController;

public class SavedController extends ViewPagerController {

    public static Controller create() {
        return new SavedController();
    }

    @Override
    public ControllerPagerAdapter getControllerPagerAdapter() {
        // Order fixes tab positions: professors first, comparisons second. Constructor references
        // let the adapter create each page controller when needed.
        return SimplePagerAdapter.with(this,
                SavedProfessorsController::new,
                SavedComparisonsController::new);
    }
}
