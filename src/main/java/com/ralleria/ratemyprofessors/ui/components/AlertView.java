/*
 * Display side of AlertPresenter, with one method for each failure kind it distinguishes.
 */
package com.ralleria.ratemyprofessors.ui.components;

public interface AlertView {
    void invalidCredentials();
    void unknownError();
    void error(String message);
}
