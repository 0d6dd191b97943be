/*
 * View contract for the classes page: one title callback.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

public interface ProfessorDetailsClassesView {

    void showTitle();

}
