/*
 * Supplies the three tab pages of the professor details screen as Conductor controllers, each
 * built around the same host controller. getItem delegates to controllerForPosition, which maps
 * each fixed index to its page. getCount always reports three pages.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.ControllerPagerAdapter;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.classes.ProfessorDetailsClassesController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings.ProfessorDetailsRatingsController;

public class ProfessorDetailsPagerAdapter extends ControllerPagerAdapter {

    /**
     * These indexes tie tab positions to the cases in controllerForPosition. PAGES must equal the
     * number of cases.
     */
    public static final int INDEX_RATINGS = 0;
    public static final int INDEX_COMMENTS = 1;
    public static final int INDEX_CLASSES = 2;

    private static final int PAGES = 3;
    private final ProfessorDetailsController host;

    /**
     * A new controller is built on every call, and nothing is cached in this class.
     */
    private Controller controllerForPosition(int position) {
        switch (position) {
            case INDEX_RATINGS:
                return ProfessorDetailsRatingsController.with(host);
            case INDEX_COMMENTS:
                return ProfessorDetailsCommentsController.create(host);
            case INDEX_CLASSES:
                return ProfessorDetailsClassesController.create(host);
            default:
                // Any position outside 0–2 throws. For example, position 3 gives "position = 3,
                // but be in 0-2".
                throw new IndexOutOfBoundsException("position = " + position + ", but be in 0-2");
        }
    }


    public ProfessorDetailsPagerAdapter(ProfessorDetailsController host) {
        super(host, true);
        this.host = host;
    }

    @Override
    public Controller getItem(int position) {
        return controllerForPosition(position);
    }

    @Override
    public int getCount() {
        return PAGES;
    }
}
