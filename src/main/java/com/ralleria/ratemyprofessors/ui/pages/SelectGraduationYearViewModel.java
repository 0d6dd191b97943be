/*
 * Passes the user's graduation-year stream through to the screen and caches the last numeric year
 * seen, so the picker can ask which year is current without subscribing.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;

import rx.Observable;

public class SelectGraduationYearViewModel {

    /**
     * -1 until a numeric year is parsed, so no picker year can match it before then.
     */
    private int currentGradYear = -1;

    private final Observable<String> gradYearObservable;

    private final UpdateGraduationYear updateGradYear;

    public SelectGraduationYearViewModel(Observable<String> gradYearObservable, UpdateGraduationYear updateGradYear) {
        this.gradYearObservable = gradYearObservable;
        this.updateGradYear = updateGradYear;
    }

    void saveGradYear(String gradYear ) {
        try {
            // A string of digits becomes the cached int. Text that fails to parse leaves the
            // earlier value, for example "abc".
            currentGradYear = Integer.valueOf(gradYear);
        } catch (Exception e) {
            // Non-numeric years keep the previous value
        }
    }

    int getCurrentGradYear() {
        return currentGradYear;
    }

    public Observable<String> getGraduationYear() {
        // The cache updates only while someone is subscribed to the returned stream.
        return this.gradYearObservable.doOnNext(this::saveGradYear);
    }

    public UpdateGraduationYear getUpdateGraduationYear() {
        return this.updateGradYear;
    }
}
