/*
 * Single callback the presenter uses; slowly true asks for the animated transition.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

public interface WelcomeView {
    void showButtons(boolean slowly);
}
