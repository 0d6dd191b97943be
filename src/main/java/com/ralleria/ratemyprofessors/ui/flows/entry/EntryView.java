/*
 * Screen-switching commands the entry presenter issues, on top of what AlertView declares.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import com.ralleria.ratemyprofessors.ui.components.AlertView;

public interface EntryView extends AlertView {
    void back();

    void finishEntryFlow();

    void displayWelcome();

    void displayLogin();

    void displaySignUp();

    void displaySelectSchool();

    void displayForgotPassword();

    void displaySelectDepartment();
}
