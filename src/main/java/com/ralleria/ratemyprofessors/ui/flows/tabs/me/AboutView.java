/*
 * The single view operation the About presenter calls when its page is selected.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

public interface AboutView {
    void showTitle();
}
