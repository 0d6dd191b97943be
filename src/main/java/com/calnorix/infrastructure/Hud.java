/*
 * Shows and hides the Hud, optionally animated, either directly or through Rx Action1 callbacks.
 */
package com.calnorix.infrastructure;

import rx.functions.Action1;

public interface Hud {

    void show();

    void show(boolean animate);

    void hide();

    void hide(boolean animate);

    <T> Action1<T> showAction();

    <T> Action1<T> getHideAction();
}
