/*
 * Declares one callback, onSelected, which takes no arguments and returns nothing.
 */
package com.calnorix.infrastructure.mvp;

public interface PagePresenter {

    void onSelected();
}
