/*
 * Declares a single callback, registerCompareButtonScreenShown, that implementing screens must
 * provide.
 */
package com.ralleria.ratemyprofessors.ui;

public interface HasCompareButton {
    void registerCompareButtonScreenShown();
}
